/*
 * Reports a tap on the second header tile's image as a playlist click. It reads the adapter and
 * list index through the recent playlist load callback that attached it.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class RecentPlaylistClickListener implements View.OnClickListener {
    final RecentPlaylistLoadCallback callback;
    RecentPlaylistClickListener(RecentPlaylistLoadCallback loadCallback) { callback = loadCallback; }
    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick() && callback.adapter.listener != null) {
            callback.adapter.listener.onPlaylistClick(callback.adapter.playlists.get(callback.position), callback.position); }
    }
}
