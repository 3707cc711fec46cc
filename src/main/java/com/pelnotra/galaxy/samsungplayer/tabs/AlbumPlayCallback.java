/*
 * Takes the songs of an album once they are loaded and makes them the playlist of the running
 * MusicPlayerService, starting at the position fixed when this callback was built.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AlbumSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class AlbumPlayCallback implements AlbumSongsCallback {
    final DetailItemFragment outer;
    final int position;

    AlbumPlayCallback(DetailItemFragment detailItemFragment, int position) {
        this.outer = detailItemFragment;
        this.position = position;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
        // DetailItemFragment.playFromPosition builds this callback only after getInstance()
        // returned non-null.
        MusicPlayerService.getInstance().setPlaylist(songs, this.position);
    }
}
