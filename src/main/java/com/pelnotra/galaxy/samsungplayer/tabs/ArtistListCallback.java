/*
 * Stores the loaded artists on the fragment and gives them to its adapter, with the fragment as
 * click listener, before attaching the adapter to the list.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.ArtistCallback;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;

import java.util.ArrayList;

class ArtistListCallback implements ArtistCallback {

    final ArtistTabFragment owner;

    ArtistListCallback(ArtistTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onArtistsLoaded(ArrayList<ArtistMusicStructEnity> list) {
        owner.artists = list;
        owner.adapter.setArtists(list);
        owner.adapter.setOnArtistClickListener(owner);
        owner.recyclerView.setAdapter(owner.adapter);
        // The side bar is wired only after the artists are loaded, so letter lookups run against a
        // filled adapter.
        if (owner.sideBar != null) {
            owner.sideBar.setOnTouchLetterChangeListener(new ArtistLetterChangeListener(this));
            return;
        } else {
            return;
        }
    }
}
