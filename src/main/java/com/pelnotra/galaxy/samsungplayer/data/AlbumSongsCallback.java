package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the songs of one album from MediaLoader.loadSongsByAlbum.
 */
public interface AlbumSongsCallback {

    void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs);
}
