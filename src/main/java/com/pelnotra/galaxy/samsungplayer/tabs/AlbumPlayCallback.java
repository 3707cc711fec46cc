package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AlbumSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

/**
 * Hands a freshly loaded album list to the service at the tapped position. It is created only
 * after the service was found, and it does not check again here.
 */
class AlbumPlayCallback implements AlbumSongsCallback {
    final DetailItemFragment outer;
    final int position;

    AlbumPlayCallback(DetailItemFragment detailItemFragment, int i) {
        this.outer = detailItemFragment;
        this.position = i;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> arrayList) {
        MusicPlayerService.getInstance().setPlaylist(arrayList, this.position);
    }
}
