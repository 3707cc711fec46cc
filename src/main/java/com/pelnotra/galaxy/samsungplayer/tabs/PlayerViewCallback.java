package com.pelnotra.galaxy.samsungplayer.tabs;

import android.graphics.Bitmap;

/**
 * Receives refresh, artwork, queue touch and equalizer click events.
 */
public interface PlayerViewCallback {
    void onRefresh();

    void onArtworkChanged(Bitmap bitmap);

    void onQueueTouchChanged(boolean touching);

    void onEqualizerClicked();
}
