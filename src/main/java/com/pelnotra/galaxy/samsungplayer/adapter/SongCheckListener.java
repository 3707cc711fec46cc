package com.pelnotra.galaxy.samsungplayer.adapter;

import android.widget.CompoundButton;

/**
 * Keeps checkedSongs and each song's check flag matched to the box.
 */
class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SongViewHolder holder;
    final SongAdapter adapter;
    SongCheckListener(SongViewHolder holder, SongAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Fires on every change of the box, including setChecked calls made while binding or clicking.
     */
    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (holder.checkBox != null) {
            if (holder.checkBox.isChecked()) {
                // The holder must be bound here; getAdapterPosition gives -1 otherwise. Binding a
                // checked row checks the box again, so a song already in checkedSongs is not added.
                if (!holder.adapter.checkedSongs.contains(holder.adapter.displaySongs.get(holder.getAdapterPosition()))) {
                    holder.adapter.checkedSongs.add(holder.adapter.displaySongs.get(holder.getAdapterPosition()));
                }
                (holder.adapter.displaySongs.get(holder.getAdapterPosition())).setCheckrd(true);
                return;
            }
            holder.adapter.checkedSongs.remove(holder.adapter.displaySongs.get(holder.getAdapterPosition()));
            (holder.adapter.displaySongs.get((holder).getAdapterPosition())).setCheckrd(false);
        }
    }
}
