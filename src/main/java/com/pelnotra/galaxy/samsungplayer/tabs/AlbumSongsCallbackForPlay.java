/*
 * Replaces the running MusicPlayerService playlist with the album's songs, starting at index 0.
 * playAlbum creates it only after finding a service instance, and this call relies on that
 * instance still existing.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.AlbumSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class AlbumSongsCallbackForPlay implements AlbumSongsCallback {

    final AlbumTabFragment owner;

    AlbumSongsCallbackForPlay(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onSongsLoaded(ArrayList<SongsMusicStructEnity> list) {
        MusicPlayerService.getInstance().setPlaylist(list, 0);
    }
}
