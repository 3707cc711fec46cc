/*
 * Stores the loaded songs on the AllSongsFragment and passes that same list to its adapter.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AllSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

class SongsLoadCallback implements AllSongsCallback {
    final AllSongsFragment owner;

    SongsLoadCallback(AllSongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> result) {
        owner.songs = result;
        // songsAdapter must already exist when the load completes, or this line throws
        // NullPointerException.
        owner.songsAdapter.updateSongs(owner.songs);
    }
}
