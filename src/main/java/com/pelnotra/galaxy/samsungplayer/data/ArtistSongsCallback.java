package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the songs of one artist from MediaLoader.loadSongsByArtist.
 */
public interface ArtistSongsCallback {

    void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs);
}
