package com.pelnotra.galaxy.samsungplayer.tabs;

public interface MusicCallback {
    /**
     * Receives the detail fragment for the playlist now in use.
     */
    void onPlaylistChanged(DetailItemFragment playlistNow);

    void onStop2();
}
