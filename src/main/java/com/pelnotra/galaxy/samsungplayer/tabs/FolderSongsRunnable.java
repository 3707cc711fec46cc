package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

/**
 * Delayed folder reload by folder name, skipped if the service has still not started.
 * PlaylistCallback receives the reloaded list.
 */
class FolderSongsRunnable implements Runnable {
    final FolderPlayCallback2 parent;

    FolderSongsRunnable(FolderPlayCallback2 folderPlayCallback2) {
        this.parent = folderPlayCallback2;
    }

    @Override
    public void run() {
        if (MusicPlayerService.getInstance() != null) {
            MediaLoader.loadSongsByFolderName(this.parent.outer.activity, this.parent.outer.folder.getNameFolder(), new PlaylistCallback(this));
        }
    }
}
