/*
 * Runs after the delay that playAlbum posts when it had to start MusicPlayerService, then loads
 * the stored album's songs into an AlbumPlaySongsCallback built from this runnable.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.data.MediaLoader;
import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

class AlbumPlayRunnable implements Runnable {

    final AlbumTabFragment owner;
    final AlbumMusicMusicStructEnity album;

    AlbumPlayRunnable(AlbumTabFragment fragment, AlbumMusicMusicStructEnity albumSelect) {
        super();
        owner = fragment;
        album = albumSelect;
    }

    @Override
    public void run() {
        // If the service still has no instance after the delay, the run ends without loading
        // anything.
        if (MusicPlayerService.getInstance() != null) {
            MediaLoader.loadSongsByAlbum(owner.getActivity(), album.getIdAlbum(), new AlbumPlaySongsCallback(this));
        }
    }
}
