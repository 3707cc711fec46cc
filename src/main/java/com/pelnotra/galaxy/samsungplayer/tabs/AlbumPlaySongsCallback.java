/*
 * Receives the album's loaded songs and makes them the service playlist, replacing whatever was
 * queued.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AlbumSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Plays the album's songs from index 0. Relies on the service instance that was checked before
 * loading.
 */
class AlbumPlaySongsCallback implements AlbumSongsCallback {

    final AlbumPlayRunnable parent;

    AlbumPlaySongsCallback(AlbumPlayRunnable runnable) {
        super();
        parent = runnable;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> list) {
        // getInstance() is used without a null check, so the service must already be running when
        // the load finishes.
        MusicPlayerService.getInstance().setPlaylist(list, 0);
    }
}
