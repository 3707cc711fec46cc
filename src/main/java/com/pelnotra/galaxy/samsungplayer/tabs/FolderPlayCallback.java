/*
 * Used by FolderFragment.onFolderPlay when a service instance already exists. It passes the loaded
 * folder songs to setPlaylist starting at index 0.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class FolderPlayCallback implements FolderLoadCallback {
    final FolderFragment folderFragment;

    FolderPlayCallback(FolderFragment folderFragment) {
        this.folderFragment = folderFragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> allSongs) {
        // A null result is replaced by an empty list, so setPlaylist never receives null from this
        // callback.
        ArrayList<SongsMusicStructEnity> safeList = new ArrayList<>();
        if(allSongs!=null)
        { safeList = allSongs;}
        // The service that onFolderPlay found may have stopped while the songs loaded.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist( safeList, 0);
        }
    }
}
