/*
 * Single-method callback that hands over the complete artist list in one call.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the artists from MediaLoader.loadArtists.
 */
public interface ArtistCallback {

    /**
     * Receives the whole list at once, never item by item.
     */
    void onArtistsLoaded(ArrayList<ArtistMusicStructEnity> artists);
}
