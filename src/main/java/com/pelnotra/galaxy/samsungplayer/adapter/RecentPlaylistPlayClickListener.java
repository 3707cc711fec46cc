/*
 * Asks the listener to play the recently played entry when the second header tile's play icon is
 * tapped. It reads the adapter and list index through the load callback that attached it.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class RecentPlaylistPlayClickListener implements View.OnClickListener {
    final RecentPlaylistLoadCallback callback;
    RecentPlaylistPlayClickListener(RecentPlaylistLoadCallback loadCallback) {
        callback = loadCallback;
    }
    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick() && callback.adapter.listener != null) {
            callback.adapter.listener.onPlayClick(callback.adapter.playlists.get(callback.position)); }
    }
}
