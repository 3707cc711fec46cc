/*
 * Fills the header's second tile once the recently played songs for list index 1 are loaded. It
 * stores the songs on that entry, sets the title and track count, and loads art with Glide. It
 * then attaches click and play listeners that reach back through this callback.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.app.Activity;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistLoadCallback;

import java.util.ArrayList;

class RecentPlaylistLoadCallback implements PlaylistLoadCallback {

    final PlaylistAdapter adapter;
    final int position; final PlaylistHeaderViewHolder headerHolder;
    RecentPlaylistLoadCallback(PlaylistAdapter playlistAdapter, int position, PlaylistHeaderViewHolder headerViewHolder) {
        adapter = playlistAdapter;
        this.position = position;
        headerHolder = headerViewHolder;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> musicStruct) {
        adapter.playlists.get(position).setmMusicStructArrayList(musicStruct);
        // songCount is shared adapter state overwritten by each tile; it is set here before the
        // track text below reads it.
        adapter.songCount = musicStruct.size();
        headerHolder.secondTile.setBigTextView(adapter.playlists.get(position).getName());
        headerHolder.secondTile
                .setSmallTextView(adapter.songCount + " "
                        + adapter.context.getResources().getString(R.string.tab_tracks));
        headerHolder.secondTile.getIconImg().setOnClickListener(new RecentPlaylistClickListener(this));
        try {
            // Shows the first song's album art when any song exists, otherwise the bundled tile
            // drawable, which is also the placeholder.
            if (adapter.songCount > 0) {
                // isDestroyed exists only from API 17; there the cast assumes the adapter's
                // context is an Activity, and loading is skipped once it is destroyed. Below API
                // 17, Glide is called without this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) adapter.context).isDestroyed()) {
                        Glide.with(adapter.context)
                                .load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                                .placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3F).into(headerHolder.secondTile.getIconImg());
                    }
                } else {
                    Glide.with(adapter.context)
                            .load(adapter.playlists.get(position).getmMusicStructArrayList().get(0).getUriAvataAlbum())
                            .placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3F).into(headerHolder.secondTile.getIconImg());
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) adapter.context).isDestroyed()) {
                    Glide.with(adapter.context).load(R.drawable.bgr_recent_playing).placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3F)
                            .into(headerHolder.secondTile.getIconImg());
                }
            } else {
                Glide.with(adapter.context).load(R.drawable.bgr_recent_playing).placeholder(R.drawable.bgr_recent_playing).thumbnail(0.3F)
                        .into(headerHolder.secondTile.getIconImg());
            }
        } catch (Exception e) {
            // On any failure, for example a context that is not an Activity, the error is logged
            // and the tile shows its drawable directly instead.
            e.printStackTrace();
            headerHolder.secondTile.getIconImg().setImageResource(R.drawable.bgr_recent_playing);
        }
        // The play listener is attached after the try, so it is set even when image loading fails.
        headerHolder.secondTile.getIconPlay().setOnClickListener(new RecentPlaylistPlayClickListener(this));
    }
}
