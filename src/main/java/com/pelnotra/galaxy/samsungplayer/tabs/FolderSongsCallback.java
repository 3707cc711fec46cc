/*
 * Fills a DetailItemFragment that shows a folder once the folder's songs arrive. It stores the
 * list on the fragment and writes the folder name, path and track count into the header. It then
 * builds a SongAdapter with a linear layout, loads the first available album art into the header
 * image and attaches a FolderSongClickListener. The managers array is shared with the caller, so
 * the caller can see the layout manager created here.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.SongAdapter;
import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

class FolderSongsCallback implements FolderLoadCallback {

    final DetailItemFragment fragment;
    /**
     * One-slot array owned by the caller; onSongsLoaded writes the new layout manager into slot 0.
     */
    final RecyclerView.LayoutManager[] managers;

    FolderSongsCallback(DetailItemFragment fragment, RecyclerView.LayoutManager[] managers) {
        this.fragment = fragment;
        this.managers = managers;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        // Nothing is updated when the fragment has no activity. A null list is replaced by an
        // empty one, so the count shows 0.
        if (fragment.activity != null) {
            fragment.songs = songs;
            if (fragment.songs == null) {
                fragment.songs = new ArrayList<>();
            }
            //Header Folder
            // update title text
            fragment.titleText.setText(fragment.folder.getNameFolder());
            // update subtitle text
            fragment.subtitleText.setText(fragment.folder.getPath());
            // update song count text
            fragment.countText.setText(fragment.songs.size() + " " + fragment.activity.getResources().getString(R.string.tab_tracks));

            fragment.songsRecycler.setHasFixedSize(true);
            fragment.adapter = new SongAdapter(fragment.activity, true, true, fragment.songs);
            managers[0] = new LinearLayoutManager(fragment.activity);
            fragment.songsRecycler.setLayoutManager(managers[0]);
            fragment.songsRecycler.setAdapter(fragment.adapter);


            if (fragment.songs != null && fragment.songs.size() > 0) {
                // Uses the first song with a non-empty album URI and stops there, even if Glide
                // throws. With no such song, the header image is left as it was. Loading is
                // skipped when the activity is finishing, and exceptions are printed and ignored.
                for (int i = 0; i < fragment.songs.size(); i++) {
                    String uriAlbum = fragment.songs.get(i).getUriAvataAlbum();
                    if (uriAlbum != null && !uriAlbum.equals("")) {

                        try {
                            if (!fragment.getActivity().isFinishing()) {
                                Glide.with(fragment.getActivity()).load(fragment.songs.get(i).getUriAvataAlbum()).placeholder(R.drawable.ico__header_album).thumbnail(0.3f).into(fragment.headerImage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

            if (fragment.adapter != null) {
                // Set after the adapter exists, so taps play from fragment.songs.
                fragment.adapter.setOnItemClickListener(new FolderSongClickListener(this));
            }
        }

    }


}
