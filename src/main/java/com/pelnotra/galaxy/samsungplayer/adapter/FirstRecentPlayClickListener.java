/*
 * Handles the play icon of the first recent tile the same way as a tap on the tile. It sends
 * recentSongs[0] to onSongClick when ClickThrottle.shouldAllowClick() returns true and a listener
 * exists.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class FirstRecentPlayClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    FirstRecentPlayClickListener(final SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.shouldAllowClick()) {
            if (adapter.listener != null) {
                adapter.listener.onSongClick(adapter.recentSongs.get(0));
            }
        }
    }
}
