package com.pelnotra.galaxy.samsungplayer.tabs;

import android.graphics.Bitmap;

/**
 * Receives refresh, artwork and stop events. onPlayingChanged carries the panel's open state.
 */
public interface PlayerViewCallback {
    void onRefresh();

    void onArtworkChanged(Bitmap bitmap);

    void onPlayingChanged(boolean open);

    void onPlaybackStopped();
}
