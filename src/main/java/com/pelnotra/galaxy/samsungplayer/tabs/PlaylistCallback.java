package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.FolderLoadCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Hands a loaded folder's songs to the player service, starting at the position stored on the
 * runnable's parent. Nothing is handed over if the service has stopped while they loaded.
 */
class PlaylistCallback implements FolderLoadCallback {
    final FolderSongsRunnable runnable;

    PlaylistCallback(FolderSongsRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> list) {
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(list, this.runnable.parent.position);
        }
    }
}
