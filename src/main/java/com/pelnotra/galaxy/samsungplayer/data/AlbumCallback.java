/*
 * Single-method callback that hands over the complete album list in one call.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the albums from MediaLoader.loadAlbums.
 */
public interface AlbumCallback {

    /**
     * Receives the whole list at once, never item by item.
     */
    void onAlbumsLoaded(ArrayList<AlbumMusicMusicStructEnity> albums);
}
