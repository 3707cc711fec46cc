/*
 * Runnable that loads the songs of the artist held by the parent callback's fragment and hands
 * them to an ArtistRetryPlayCallback built around this runnable.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;

class ArtistSongsRunnable implements Runnable {
    final ArtistDetailPlayCallback parent;

    ArtistSongsRunnable(ArtistDetailPlayCallback detailPlayCallback) {
        this.parent = detailPlayCallback;
    }

    @Override
    public void run() {
        MediaLoader.loadSongsByArtist(this.parent.outer.activity, this.parent.outer.artist.getStrArtist(), new ArtistRetryPlayCallback(this));
    }
}
