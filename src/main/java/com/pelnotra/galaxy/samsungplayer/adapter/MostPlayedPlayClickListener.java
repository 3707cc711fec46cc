/*
 * Starts playback of the most played entry when the third header tile's play icon is tapped. It
 * uses the adapter and list index held by the load callback that attached it, and ignores
 * throttled clicks or a missing listener.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class MostPlayedPlayClickListener
    implements View.OnClickListener
{

    final MostPlayedLoadCallback callback;

    MostPlayedPlayClickListener(MostPlayedLoadCallback mostplayedloadcallback)
    {
        callback = mostplayedloadcallback;
    }

    public void onClick(View view)
    {
        if (!ClickThrottle.shouldAllowClick() || callback.adapter.listener == null)
        {
            return;
        } else
        {
            callback.adapter.listener.onPlayClick(callback.adapter.playlists.get(callback.position));
            return;
        }
    }
}
