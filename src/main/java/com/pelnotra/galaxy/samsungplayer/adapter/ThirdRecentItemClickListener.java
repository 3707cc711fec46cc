/*
 * Sends recentSongs[2] to onSongClick when the third recent tile is tapped, gated by
 * ClickThrottle.shouldAllowClick() and a non-null listener. bindHeader attaches it only when at
 * least three recent songs exist.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ThirdRecentItemClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    ThirdRecentItemClickListener(final SongsAdapter adapter) {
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
