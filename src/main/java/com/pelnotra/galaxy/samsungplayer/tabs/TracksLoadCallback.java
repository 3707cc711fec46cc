/*
 * Receives the loaded song list for TracksFragment and attaches the adapter, so the list stays
 * empty until this runs.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AllSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

class TracksLoadCallback implements AllSongsCallback {
    final TracksFragment fragment;

    TracksLoadCallback(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> list) {
        fragment.songs = list;
        // The songs and the banner header go to the adapter before it is set on the recycler.
        fragment.tracksAdapter.setSongs(fragment.songs);
        fragment.tracksAdapter.setBannerView(fragment.bannerView);
        fragment.tracksRecycler.setAdapter(fragment.tracksAdapter);
    }
}
