/*
 * Fills the header's third tile once the most played songs for list index 2 are loaded. It stores
 * the songs on that entry, writes the title and track count, and loads art with Glide. It then
 * attaches click and play listeners that reach the adapter and index through this callback.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.app.Activity;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistLoadCallback;

import java.util.ArrayList;

class MostPlayedLoadCallback implements PlaylistLoadCallback
{
    final PlaylistAdapter adapter;
    final int position;
    final PlaylistHeaderViewHolder headerHolder;

    MostPlayedLoadCallback(PlaylistAdapter playlistAdapter, int position, PlaylistHeaderViewHolder headerViewHolder)
    {
        adapter = playlistAdapter;
        this.position = position;
        headerHolder = headerViewHolder;
    }

    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> musicStruct)
    {
        // songCount is adapter state shared by all tiles and overwritten by each load; it is set
        // here before the track text below reads it.
        adapter.songCount = musicStruct.size();
        adapter.playlists.get(position).setmMusicStructArrayList(musicStruct);
        headerHolder.thirdTile.setBigTextView(adapter.playlists.get(position).getName());
        headerHolder.thirdTile
            .setSmallTextView(adapter.songCount
                + " " + adapter.context.getResources().getString(R.string.tab_tracks));
        headerHolder.thirdTile.getIconImg().setOnClickListener(new MostPlayedClickListener(this));
        try
        {
            // With at least one song, the first song's album art is loaded; an empty list shows
            // the bundled tile drawable, which also serves as the placeholder.
            if (adapter.songCount > 0)
            {
                // isDestroyed exists only from API 17, so only there is loading skipped for a
                // destroyed activity; the cast assumes the adapter's context is an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    if (!((Activity)adapter.context).isDestroyed())
                    {
                        Glide.with(adapter.context)
                            .load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                            .placeholder(R.drawable.bgr_most_played).thumbnail(0.3F).into(headerHolder.thirdTile.getIconImg());
                    }
                } else
                {
                    Glide.with(adapter.context)
                        .load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                        .placeholder(R.drawable.bgr_most_played).thumbnail(0.3F).into(headerHolder.thirdTile.getIconImg());
                }
            } else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                if (!((Activity)adapter.context).isDestroyed())
                {
                    Glide.with(adapter.context)
                        .load(R.drawable.bgr_most_played)
                        .placeholder(R.drawable.bgr_most_played).thumbnail(0.3F).into(headerHolder.thirdTile.getIconImg());
                }
            } else
            {
                Glide.with(adapter.context)
                    .load(R.drawable.bgr_most_played)
                    .placeholder(R.drawable.bgr_most_played).thumbnail(0.3F).into(headerHolder.thirdTile.getIconImg());
            }
        }
        catch (Exception exception)
        {
            // Failures, such as a context that is not an Activity, are only logged; the play
            // listener below is still attached after them.
            exception.printStackTrace();
        }
        headerHolder.thirdTile.getIconPlay().setOnClickListener(new MostPlayedPlayClickListener(this));
    }
}
