/*
 * Runnable that hands a song list and start position to the running music service's setPlaylist.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class QueueSongsRunnable implements Runnable {
    final PlayingFragment owner;
    final ArrayList songs;
    final int position;

    QueueSongsRunnable(PlayingFragment owner, ArrayList songs, int position) {
        this.owner = owner;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        // The service is looked up when the runnable runs; without an instance the songs are not
        // queued.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(songs, position);
        }
    }
}
