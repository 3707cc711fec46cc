/*
 * Runnable that hands a kept folder list to the service as its playlist, starting at the first
 * song.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Runs 200 ms after the service start. If the instance is still null by then, the songs are
 * dropped without a retry.
 */
class DelayedFolderPlay implements Runnable {
    /**
     * Raw list, passed to setPlaylist unchanged.
     */
    final ArrayList songs;

    DelayedFolderPlay(ArrayList songs) {
        this.songs = songs;
    }

    @Override
    public void run() {
        if (MusicPlayerService.getInstance() != null) {

            MusicPlayerService.getInstance().setPlaylist(songs, 0);
        }
    }
}
