/*
 * Fills the album detail screen once the album's songs are loaded. It stores the list on the
 * fragment, writes the title, artist and track count, and attaches a new SongAdapter and a linear
 * layout manager to the recycler. It then loads the header art with Glide and wires item clicks to
 * AlbumSongClickListener. The layout manager is written into slot 0 of the array passed in, so the
 * code that passed the array can read it back.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.data.AlbumSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

class SongsLoadedCallback implements AlbumSongsCallback {
    final RecyclerView.LayoutManager[] managers;
    final DetailItemFragment fragment;

    SongsLoadedCallback(DetailItemFragment parent, RecyclerView.LayoutManager[] managers) {
        this.fragment = parent;
        this.managers = managers;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> tracks) {
        // Skips all of the work when the fragment's activity field is null, since every view and
        // resource step below needs it.
        if (this.fragment.activity != null) {
            this.fragment.songs = tracks;
            // A null result becomes an empty list, so the count and the adapter still work; the
            // count then reads "0 " followed by the tracks string.
            if (this.fragment.songs == null) {
                this.fragment.songs = new ArrayList();
            }
            this.fragment.titleText.setText(this.fragment.album.getNameAlbum());
            this.fragment.subtitleText.setText(this.fragment.album.getAlbArtist());
            this.fragment.countText.setText(this.fragment.songs.size() + " " + this.fragment.activity.getResources().getString(R.string.tab_tracks));
            this.fragment.songsRecycler.setHasFixedSize(true);
            this.fragment.adapter = new SongAdapter(this.fragment.activity, true, true, this.fragment.songs);
            this.managers[0] = new LinearLayoutManager(this.fragment.activity);
            this.fragment.songsRecycler.setLayoutManager(this.managers[0]);
            this.fragment.songsRecycler.setAdapter(this.fragment.adapter);
            // Glide is not started for a finishing activity. Any exception from the image load is
            // printed, so the click wiring below still runs.
            if (!this.fragment.getActivity().isFinishing()) {
                try {
                    Glide.with(this.fragment.getActivity()).load(this.fragment.album.getUriAlbum()).placeholder(R.drawable.ico__header_album).thumbnail(0.5f).into(this.fragment.headerImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setOnItemClickListener(new AlbumSongClickListener(this));
            }
        }
    }
}
