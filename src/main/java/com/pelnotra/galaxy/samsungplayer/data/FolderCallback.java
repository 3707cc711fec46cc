/*
 * Single-method callback that hands over the complete folder list in one call.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;

import java.util.ArrayList;

/**
 * Receives the folders from MediaLoader.loadFolders.
 */
public interface FolderCallback {

    /**
     * Receives the whole list at once, never item by item.
     */
    void onFoldersLoaded(ArrayList<FolderMusicStructEnity> folders);
}
