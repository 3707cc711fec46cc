/*
 * Single-method callback that hands over the complete song list in one call.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives every music row from MediaLoader.loadAllSongs.
 */
public interface AllSongsCallback {

    /**
     * Receives the whole list at once, never item by item.
     */
    void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs);
}
