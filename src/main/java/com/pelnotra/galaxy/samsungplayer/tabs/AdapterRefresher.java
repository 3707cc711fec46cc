/*
 * Runnable that reattaches the fragment's songs adapter to its list and then notifies it, so the
 * list redraws from the adapter's current data.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

class AdapterRefresher implements Runnable {
    final AllSongsFragment fragment;

    AdapterRefresher(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.songsList.setAdapter(fragment.songsAdapter);
        fragment.songsAdapter.notifyDataSetChanged();
    }
}
