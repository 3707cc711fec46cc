package com.pelnotra.galaxy.samsungplayer.tabs;

/**
 * Transport actions the player forwards: play, pause, next and previous.
 */
public interface PlayerControls {
    void onPlay();
    void onPause();
    void onNext();
    void onPrevious();
}
