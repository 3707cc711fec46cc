/*
 * Starts playback of the entry at a captured index in adapter.playlists when the fourth header
 * tile's play icon is tapped. This happens only if the click throttle allows it and a listener is
 * set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class FavoritesPlayClickListener
    implements View.OnClickListener
{

    final PlaylistAdapter adapter;
    final int position;

    FavoritesPlayClickListener(PlaylistAdapter playlistadapter, int position)
    {
        adapter = playlistadapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        if (!ClickThrottle.shouldAllowClick() || adapter.listener == null)
        {
            return;
        } else
        {
            adapter.listener.onPlayClick(adapter.playlists.get(position));
            return;
        }
    }
}
