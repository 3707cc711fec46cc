package com.pelnotra.galaxy.samsungplayer.tabs;

/**
 * Actions of the main screen's icons that the host carries out: create a playlist, open the
 * search screen, open the favourites and remove the ads.
 */
public interface PlayerControls {
    void openCreatePlaylist();
    void openSearch();
    void openFavourites();
    void openRemoveAds();
}
