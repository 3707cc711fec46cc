package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

/**
 * Used when no service instance exists. It starts the service with the folder name, then sets the
 * playlist from the first song 200 ms later.
 */
class FolderDetailPlayCallback implements FolderLoadCallback {
    final FolderFragment folderFragment;
    final Intent intent;
    final FolderMusicStructEnity folder;

    FolderDetailPlayCallback(FolderFragment folderFragment, Intent intent, FolderMusicStructEnity folder) {
        this.folderFragment = folderFragment;
        this.intent = intent;
        this.folder = folder;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> allSongs) {
        // A null result becomes an empty playlist.
        ArrayList<SongsMusicStructEnity> safeList = new ArrayList<>();
        if(allSongs!=null)
        { safeList = allSongs;}
        intent.putExtra("NAME_FOLDER", folder.getNameFolder());
        folderFragment.getContext().startService(intent);
        // The instance is not ready right after startService, so the playlist is handed over
        // 200 ms later.
        new Handler().postDelayed(new DelayedFolderPlay(safeList), 200);
    }
}
