package com.pelnotra.galaxy.samsungplayer.tabs;

class AdapterRefresher implements Runnable {
    final AllSongsFragment holder;

    AdapterRefresher(AllSongsFragment holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Setting the adapter again first makes the list use the current adapter instance.
        holder.songsList.setAdapter(holder.songsAdapter);
        holder.songsAdapter.notifyDataSetChanged();
    }
}
