/*
 * Reports a tap on the fourth header tile's image as a playlist click. It passes the entry at the
 * captured list index together with that index, and drops the click if throttled or no listener is
 * set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class FavoritesClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter; final int position;
    FavoritesClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick() && adapter.listener != null) {
            adapter.listener.onPlaylistClick(adapter.playlists.get(position), position);
        }
    }
}
