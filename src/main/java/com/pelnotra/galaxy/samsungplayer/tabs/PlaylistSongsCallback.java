/*
 * Fills a DetailItemFragment that shows a playlist once its songs are loaded. It stores the list,
 * writes the playlist name and track count into the header, builds a SongAdapter with a linear
 * layout and sets the header image. The header art comes from the first song's album, with a
 * placeholder icon picked by the playlist's name. A PlaylistSongClickListener is attached last.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.util.ArrayList;

class PlaylistSongsCallback implements PlaylistLoadCallback {

    final DetailItemFragment fragment;

    PlaylistSongsCallback(DetailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songsEnityList) {
        // A null list becomes an empty one, so the count reads 0 and the album lookup below takes
        // the no-songs branch.
        fragment.songs = songsEnityList;
        if (fragment.songs == null) {
            fragment.songs = new ArrayList<SongsMusicStructEnity>();
        }
        //Header Album
        // update title text
        fragment.titleText.setText(fragment.playlist.getName());
        // update subtitle text
        fragment.subtitleText.setText(fragment.playlist.getName());
        // update song count text
        fragment.countText.setText(fragment.songs.size() + " "+ fragment.activity.getResources().getString(R.string.tab_tracks));

        fragment.songsRecycler.setHasFixedSize(true);
        fragment.adapter = new SongAdapter(fragment.activity, true, true, fragment.songs);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.activity);
        fragment.songsRecycler.setLayoutManager(layoutManager);
        fragment.songsRecycler.setAdapter(fragment.adapter);

        // get album id
        fragment.songCount = fragment.songs.size();
        if (fragment.songCount != 0) {
            fragment.albumId = fragment.songs.get(0).getIdAbum();
            fragment.albumArtUrl = AudioUtils.getAlbumArtUri(fragment.albumId).toString();
        } else fragment.albumArtUrl = "nosongs";

        // Built-in playlists are recognised by comparing the name with the localized strings for
        // recently added, recently played, most played and favorites, and each gets its own
        // background. A user playlist that shares one of those names gets that background too. Any
        // other name gets the default album icon.
        int icon;
        if (fragment.playlist.getName().equals(fragment.activity.getResources().getString(R.string.playlist_recently_added)))
            icon = R.drawable.bgr_recent_added;
        else if (fragment.playlist.getName().equals(fragment.activity.getResources().getString(R.string.playlist_recently_played)))
            icon = R.drawable.bgr_recent_playing;
        else if (fragment.playlist.getName().equals(fragment.activity.getResources().getString(R.string.playlist_most_played)))
            icon = R.drawable.bgr_most_played;
        else if (fragment.playlist.getName().equals(fragment.activity.getResources().getString(R.string.tab_favorites)))
            icon = R.drawable.bgr_favorite;
        else icon = R.drawable.ico__header_album;


        // The icon serves only as Glide's placeholder while the art loads. Nothing is loaded once
        // the activity is finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!fragment.getActivity().isFinishing()) {
                Glide.with(fragment.getActivity()).load(fragment.albumArtUrl).placeholder(icon).thumbnail(0.3f).into(fragment.headerImage);
            }
        } else {
            if (!fragment.getActivity().isFinishing()) {
                 Glide.with(fragment.getActivity()).load(fragment.albumArtUrl).placeholder(icon).thumbnail(0.3f).into(fragment.headerImage);
            }
        }

        if (fragment.adapter != null) {
            // Attached after the adapter is built, so taps play from fragment.songs.
            fragment.adapter.setOnItemClickListener(new PlaylistSongClickListener(this));
        }
    }
}
