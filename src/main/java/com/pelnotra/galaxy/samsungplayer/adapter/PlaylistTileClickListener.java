/*
 * Reports a tap on the first header tile's image as a playlist click, with the entry at the
 * captured list index and that index. Throttled clicks and a missing listener are dropped.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class PlaylistTileClickListener implements View.OnClickListener
{
    final PlaylistAdapter adapter; final int position;
    PlaylistTileClickListener(PlaylistAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    public void onClick(View view)
    {
        if (!ClickThrottle.shouldAllowClick() || adapter.listener == null)
            return;
        else {
            adapter.listener.onPlaylistClick(adapter.playlists.get(position), position);
            return;
        }
    }
}
