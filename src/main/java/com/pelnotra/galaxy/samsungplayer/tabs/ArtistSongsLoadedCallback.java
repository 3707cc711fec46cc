/*
 * Runs when an artist's songs finish loading. It stores the list on the detail fragment, writes
 * the header texts, builds a new SongAdapter and layout manager for the recycler, loads the artist
 * image, and then attaches ArtistSongClickListener. The listener goes on last, after the adapter
 * and the list it indexes exist.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.data.ArtistSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Fills the header and song list of a DetailItemFragment once the artist's songs are loaded.
 */
class ArtistSongsLoadedCallback implements ArtistSongsCallback {

    /**
     * The screen being filled; its views and artist are dereferenced directly, so they must
     * already be set when the songs arrive.
     */
    final DetailItemFragment fragment;
    /**
     * Single-slot array shared with the creator of this callback; the new layout manager is stored
     * in slot 0 so the creator can reach it.
     */
    final RecyclerView.LayoutManager[] managers;

    ArtistSongsLoadedCallback(DetailItemFragment fragment, RecyclerView.LayoutManager[] managers) {
        this.fragment = fragment;
        this.managers = managers;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> loadedSongs) {
        // Nothing is updated when fragment.activity is null.
        if (fragment.activity != null) {
            // The adapter below is built from this same list object, and the click listener reads
            // fragment.songs, so both see one list.
            fragment.songs = loadedSongs;
            // A null result becomes an empty list, so the count text and the click bounds checks
            // still work.
            if (fragment.songs == null) {
                fragment.songs = new ArrayList<>();
            }
            //Header Artist
            // update title text
            fragment.titleText.setText(fragment.artist.getStrArtist());
            // update subtitle text
            fragment.subtitleText.setText(fragment.artist.getNumberAlbumOfArtist() + " " + fragment.activity.getResources().getString(R.string.tab_albums));
            // update song count text
            fragment.countText.setText(fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tab_tracks));

            // Tells the RecyclerView that adapter changes do not alter its own size, which saves
            // layout passes.
            fragment.songsRecycler.setHasFixedSize(true);
            fragment.adapter = new SongAdapter(fragment.activity, true, true, fragment.songs);
            managers[0] = new LinearLayoutManager(fragment.activity);
            fragment.songsRecycler.setLayoutManager(managers[0]);
            fragment.songsRecycler.setAdapter(fragment.adapter);

            // Skipped while the activity is finishing; exceptions are only logged.
            if (!fragment.getActivity().isFinishing()) {
                try {
                    // thumbnail(0.3f) first shows a copy at 30% of the size, and the placeholder
                    // fills the header until an image is ready.
                    Glide.with(fragment.getActivity()).load(fragment.artist.getUriString()).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(fragment.headerImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Always true here, since the adapter was assigned a few lines above.
            if (fragment.adapter != null) {
                // The listener reaches the fragment through this callback.
                fragment.adapter.setOnItemClickListener(new ArtistSongClickListener(this));
            }
        }
    }
}
