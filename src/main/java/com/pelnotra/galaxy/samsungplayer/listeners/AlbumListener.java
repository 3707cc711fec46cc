/*
 * Callbacks for an album being chosen and for the start and end of a load.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;

public interface AlbumListener {
    void onAlbumSelected(AlbumMusicMusicStructEnity albumMusicMusicStructEnity);

    void onLoadEnd();

    void onLoadStart();
}
