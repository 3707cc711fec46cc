/*
 * Sets the song list and start position as the running music service's playlist when this is run
 * or posted.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class PlaylistRunnable implements Runnable {

    final TracksFragment fragment;
    final ArrayList songs;
    final int position;

    PlaylistRunnable(TracksFragment fragment, ArrayList songs, int position) {
        this.fragment = fragment;
        this.songs = songs;
        this.position = position;
    }

    @Override
    public void run() {
        // With no service instance the playlist is dropped, not queued for later.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(songs, position);
        }
    }

}
