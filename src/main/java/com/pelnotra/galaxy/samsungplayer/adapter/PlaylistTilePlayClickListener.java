/*
 * Asks the listener to play the entry at the captured list index when the first header tile's play
 * icon is tapped. Clicks rejected by the throttle, or made with no listener set, do nothing.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class PlaylistTilePlayClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter; final int position;
    PlaylistTilePlayClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (!ClickThrottle.shouldAllowClick() || adapter.listener == null) {
            return; } else {
            adapter.listener.onPlayClick(adapter.playlists.get(position));
            return;
        }
    }
}
