/*
 * Receives a playlist's songs and fills the DetailItemFragment it holds: header texts, track
 * count, the song list and its adapter, and a header image. The header image is loaded from the
 * first song's album art, and the placeholder depends on which built-in playlist name matches.
 * Every result is written straight into the owner's package-visible fields.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistLoadCallback;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.util.ArrayList;

class PlaylistSongsLoader implements PlaylistLoadCallback {
    final DetailItemFragment owner;

    PlaylistSongsLoader(DetailItemFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        // A null result becomes an empty list, so the size and indexing below are safe.
        owner.songs = songs;
        if (owner.songs == null)
            owner.songs = new ArrayList<SongsMusicStructEnity>();

        // Both title and subtitle show the playlist name.
        owner.titleText.setText(owner.playlist.getName());
        owner.subtitleText.setText(owner.playlist.getName());
        // Shows the count followed by the localized tracks label, e.g. "12 tracks".
        owner.countText.setText(owner.songs.size() + " " + owner.activity.getResources().getString(R.string.tab_tracks));
        owner.songsRecycler.setHasFixedSize(true);
        // The adapter wraps the same list that is stored in owner.songs.
        owner.adapter = new SongAdapter(owner.activity, true, true, owner.songs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(owner.activity);
        owner.songsRecycler.setLayoutManager(layoutManager);
        owner.songsRecycler.setAdapter(owner.adapter);
        owner.songCount = owner.songs.size();

        // An empty playlist stores "nosongs" as the art string; otherwise the first song's album
        // id is used for the art URI.
        if (owner.songCount == 0) {
            owner.albumArtUrl = "nosongs";
        } else {
            owner.albumId = owner.songs.get(0).getIdAbum();
            owner.albumArtUrl = AudioUtils.getAlbumArtUri(owner.albumId).toString();
        }

        try {
            // The placeholder is chosen by comparing the playlist name with localized strings:
            // recently added, recently played, most played and favorites each have their own, and
            // any other name gets the album icon.
            if (owner.playlist.getName().equals(owner.activity.getResources().getString(R.string.playlist_recently_added))) {
                // Each branch skips loading while the activity is finishing.
                if (!owner.getActivity().isFinishing()) {
                    Glide.with(owner.getActivity())
                            .load(owner.albumArtUrl)
                            .placeholder(R.drawable.bgr_recent_added)
                            .thumbnail(0.3f)
                            .into(owner.headerImage);
                }
            } else if (owner.playlist.getName().equals(owner.activity.getResources().getString(R.string.playlist_recently_played))) {
                if (!owner.getActivity().isFinishing()) {
                    Glide.with(owner.getActivity())
                            .load(owner.albumArtUrl)
                            .placeholder(R.drawable.bgr_recent_playing)
                            .thumbnail(0.3f)
                            .into(owner.headerImage);
                }
            } else if (owner.playlist.getName().equals(owner.activity.getResources().getString(R.string.playlist_most_played))) {
                if (!owner.getActivity().isFinishing()) {
                    Glide.with(owner.getActivity())
                            .load(owner.albumArtUrl)
                            .placeholder(R.drawable.bgr_most_played)
                            .thumbnail(0.3f)
                            .into(owner.headerImage);
                }
            } else if (owner.playlist.getName().equals(owner.activity.getResources().getString(R.string.tab_favorites))) {
                if (!owner.getActivity().isFinishing()) {
                    Glide.with(owner.getActivity())
                            .load(owner.albumArtUrl)
                            .placeholder(R.drawable.bgr_favorite)
                            .thumbnail(0.3f)
                            .into(owner.headerImage);
                }
            } else if (!owner.getActivity().isFinishing()) {
                Glide.with(owner.getActivity())
                        .load(owner.albumArtUrl)
                        .placeholder(R.drawable.ico__header_album)
                        .thumbnail(0.3f)
                        .into(owner.headerImage);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Clicks are routed through RecentlyPlayedSongClickListener, which receives this loader.
        if (owner.adapter != null)
            owner.adapter.setOnItemClickListener(new RecentlyPlayedSongClickListener(this));
    }
}
