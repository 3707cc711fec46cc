/*
 * Delayed retry posted by DetailItemFragment.playFromPosition after it starts MusicPlayerService.
 * It reloads the fragment's album songs and hands them to an AlbumRetryPlayCallback built around
 * this runnable.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

class AlbumSongsRunnable implements Runnable {
    final DetailItemFragment outer;
    final int position;

    AlbumSongsRunnable(DetailItemFragment detailItemFragment, int position) {
        this.outer = detailItemFragment;
        this.position = position;
    }

    @Override
    public void run() {
        // If the service still has no instance when this runs, nothing is loaded or played.
        if (MusicPlayerService.getInstance() != null) {
            MediaLoader.loadSongsByAlbum(this.outer.activity, this.outer.album.getIdAlbum(), new AlbumRetryPlayCallback(this));
        }
    }
}
