/*
 * Handles a tap on a song row, using the position captured when the row was bound.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SongClickListener implements View.OnClickListener {
    final SongAdapter adapter;

    final int position;

    final RecyclerView.ViewHolder holder;

    SongClickListener(SongAdapter songAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = songAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()){
            // Nothing happens, not even a toggle, unless an item listener is set.
            if (adapter.itemClickListener != null) {
                // With check boxes hidden, the tap is reported as the bound row index.
                if (adapter.hideCheckBox) {
                    adapter.itemClickListener.onItemClick(SongClickListener.this.position);
                    return;
                }
                // Otherwise the tap flips the song's checked flag and then sets the box to match;
                // that change to the box runs SongCheckListener, which adds the song to
                // checkedSongs or removes it.
                boolean bChecked = false;
                if (!(adapter.displaySongs.get(SongClickListener.this.position)).isCheckrd()) {
                    (adapter.displaySongs.get(SongClickListener.this.position)).setCheckrd(true);
                    bChecked = true;
                } else {
                    (adapter.displaySongs.get(SongClickListener.this.position)).setCheckrd(false);
                }
                ((SongViewHolder) holder).checkBox.setChecked(bChecked);
            }
        }

    }
}
