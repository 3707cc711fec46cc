package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Intent;

import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Used when no service instance exists. It starts the service with the folder name, then sets the
 * playlist from the first song.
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


        // Right after startService the instance may still be null. In that case the songs are not
        // passed on.
        if (MusicPlayerService.getInstance() != null) {

            MusicPlayerService.getInstance().setPlaylist( safeList, 0);
        }
    }
}
