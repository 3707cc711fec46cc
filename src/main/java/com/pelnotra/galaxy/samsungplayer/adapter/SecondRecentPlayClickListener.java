/*
 * Handles the second tile's play icon like a tap on the tile itself, sending recentSongs[1] to
 * onSongClick. bindHeader installs it only when there are at least two recent songs.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SecondRecentPlayClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    SecondRecentPlayClickListener(final SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.shouldAllowClick()) {
            if (adapter.listener != null) {
                adapter.listener.onSongClick(adapter.recentSongs.get(1));
            }
        }
    }
}
