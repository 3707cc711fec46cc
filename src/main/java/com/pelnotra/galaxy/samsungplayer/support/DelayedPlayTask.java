/*
 * Runnable posted after a request to start the player service; on run it hands the saved song list
 * and start position to the service if an instance exists.
 */
package com.pelnotra.galaxy.samsungplayer.support;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class DelayedPlayTask implements Runnable {

    final PlaylistPlayingView playingView;
    final ArrayList<SongsMusicStructEnity> songs;
    final int position;

    DelayedPlayTask(PlaylistPlayingView playingView, ArrayList<SongsMusicStructEnity> songs, int position) {
        this.playingView = playingView;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        // With no instance yet, the task does nothing and is not rescheduled.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(songs, position);
        }
    }
}
