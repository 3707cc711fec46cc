/*
 * Runnable that hands a playlist's songs to the music service, starting at the first song, after
 * the service was asked to start.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class PlayPlaylistTask implements Runnable {
    final PlaylistsFragment fragment;
    final ArrayList playlistSongs;

    PlayPlaylistTask(PlaylistsFragment fragment, ArrayList playlistSongs) {
        this.fragment = fragment;
        this.playlistSongs = playlistSongs;
    }

    @Override
    public void run() {
        // If the service still has no instance, the songs are dropped without retry.
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().setPlaylist(playlistSongs, 0);
        }
    }
}
