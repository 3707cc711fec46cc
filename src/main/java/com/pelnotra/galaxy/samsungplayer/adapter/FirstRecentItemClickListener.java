/*
 * When the first recent tile in the header is tapped, sends recentSongs[0] to the adapter's
 * TracksActionListener.onSongClick. It does so only when ClickThrottle.shouldAllowClick() returns
 * true and a listener is set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class FirstRecentItemClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    FirstRecentItemClickListener(final SongsAdapter adapter) {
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
