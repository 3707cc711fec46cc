/*
 * If MusicPlayerService has an instance, loads the songs of the folder shown by the parent
 * callback's fragment and hands them to a PlaylistCallback built around this runnable; otherwise
 * it does nothing.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

class FolderSongsRunnable implements Runnable {
    final FolderSongPlayCallback parent;

    FolderSongsRunnable(FolderSongPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (MusicPlayerService.getInstance() != null) {
            MediaLoader.loadSongsByFolderName(this.parent.fragment.activity, this.parent.fragment.folder.getNameFolder(), new PlaylistCallback(this));
        }
    }
}
