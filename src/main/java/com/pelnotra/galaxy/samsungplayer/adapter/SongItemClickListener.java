/*
 * Reports a tap on a song row to onItemClick as a song index, derived from the row position
 * captured when the row was bound. For example, row 3 reports index 2, which is songs[2]. The call
 * is gated by ClickThrottle.shouldAllowClick() and a non-null listener.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SongItemClickListener implements View.OnClickListener {
    final int position;
    final SongsAdapter adapter;

    SongItemClickListener(final SongsAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.shouldAllowClick()) {
            if (adapter.listener != null) {
                // adapter position includes the header row
                adapter.listener.onItemClick(this.position - 1);
            }
        }
    }
}
