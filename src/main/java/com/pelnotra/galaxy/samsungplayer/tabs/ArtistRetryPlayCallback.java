/*
 * Loader callback for the delayed artist retry; it makes the reloaded songs the service playlist.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.ArtistSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Last step of the artist retry. The position comes from ArtistDetailPlayCallback, and
 * nothing plays if the service is still absent.
 */
class ArtistRetryPlayCallback implements ArtistSongsCallback {
    /**
     * The parent field of this runnable is the ArtistDetailPlayCallback, which is where the tapped
     * index is kept.
     */
    final ArtistSongsRunnable parent;

    ArtistRetryPlayCallback(ArtistSongsRunnable artistSongsRunnable) {
        this.parent = artistSongsRunnable;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        if (MusicPlayerService.getInstance() != null) {
            // Playback starts at the index from the first tap, even though the list was loaded
            // again.
            MusicPlayerService.getInstance().setPlaylist(songs, this.parent.parent.position);
        }
    }
}
