package com.pelnotra.galaxy.samsungplayer.tabs;

public interface MusicCallback {
    /**
     * Receives each detail fragment that is opened.
     */
    void onDetailOpened(DetailItemFragment fragment);

    void openTabAfterAd();
}
