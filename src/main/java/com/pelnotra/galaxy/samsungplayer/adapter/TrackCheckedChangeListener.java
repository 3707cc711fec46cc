/*
 * Copies a song row's checkbox state into its song through setCheckrd. The song is found as
 * songs[adapter position - 1] because row 0 is the header.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.widget.CompoundButton;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

class TrackCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TrackViewHolder holder;
    final SongsAdapter adapter;
    TrackCheckedChangeListener(final TrackViewHolder holder, final SongsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        SongsMusicStructEnity item;
        boolean check = false;
        // The state comes from holder.checkBox rather than the isChecked argument. Both branches
        // fetch the same song; only the flag value differs.
        if (holder.checkBox.isChecked()) {
            check = true;
            item=this.holder.adapter.songs.get(this.holder.getAdapterPosition()-1);
        }
        else{
            item=this.holder.adapter.songs.get(this.holder.getAdapterPosition()-1);
        }
        item.setCheckrd(check);
    }
}
