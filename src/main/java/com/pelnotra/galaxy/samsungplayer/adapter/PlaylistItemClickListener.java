/*
 * Reports a tap on a plain row as onItemClick with the captured adapter position plus three, which
 * is that row's index in adapter.playlists; row 1 reports index 4.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class PlaylistItemClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter; final int position;
    PlaylistItemClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick() && adapter.listener != null) {
            adapter.listener.onItemClick(position + 3); return;
        }
    }
}
