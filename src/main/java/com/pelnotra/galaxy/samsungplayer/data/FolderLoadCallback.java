package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the songs of one folder from MediaLoader.loadSongsByFolderName.
 */
public interface FolderLoadCallback {

    void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs);
}
