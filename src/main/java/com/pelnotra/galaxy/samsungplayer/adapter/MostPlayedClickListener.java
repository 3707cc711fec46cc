/*
 * Reports a tap on the third header tile's image as a playlist click. It reads the adapter and
 * list index through the load callback that installed it, so it reports the entry that callback
 * filled with songs.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class MostPlayedClickListener
    implements View.OnClickListener
{

    final MostPlayedLoadCallback callback;

    MostPlayedClickListener(MostPlayedLoadCallback mostplayedloadcallback)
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
            callback.adapter.listener.onPlaylistClick(callback.adapter.playlists.get(callback.position), callback.position);
            return;
        }
    }
}
