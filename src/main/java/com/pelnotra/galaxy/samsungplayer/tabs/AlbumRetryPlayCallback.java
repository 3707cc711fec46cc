/*
 * Loader callback tied to an AlbumSongsRunnable that makes the freshly loaded album songs the
 * service playlist.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AlbumSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Final step of the delayed album retry. It passes the reloaded list and the runnable's position
 * to the service.
 */
class AlbumRetryPlayCallback implements AlbumSongsCallback {
    final AlbumSongsRunnable parent;

    AlbumRetryPlayCallback(AlbumSongsRunnable albumSongsRunnable) {
        this.parent = albumSongsRunnable;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        // The service must exist by now, as getInstance() is dereferenced without a check; the
        // start index is read when the songs arrive.
        MusicPlayerService.getInstance().setPlaylist(songs, this.parent.position);
    }
}
