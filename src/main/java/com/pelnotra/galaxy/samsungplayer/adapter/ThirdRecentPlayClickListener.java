/*
 * Handles the third tile's play icon like a tap on the tile, sending recentSongs[2] to
 * onSongClick. bindHeader installs it only when there are at least three recent songs.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ThirdRecentPlayClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    ThirdRecentPlayClickListener(final SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.shouldAllowClick()) {
            if (adapter.listener != null) {
                adapter.listener.onSongClick(adapter.recentSongs.get(2));
            }
        }
    }
}
