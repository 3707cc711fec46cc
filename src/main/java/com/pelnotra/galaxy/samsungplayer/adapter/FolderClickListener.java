/*
 * Callbacks from the folder list: a row tapped by its folder index, and a recent folder opened or
 * played.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;

public interface FolderClickListener {
    void onItemClick(int position);
    void onFolderClick(FolderMusicStructEnity folderMusicStructEnity);
    void onFolderPlay(FolderMusicStructEnity folderMusicStructEnity);
}
