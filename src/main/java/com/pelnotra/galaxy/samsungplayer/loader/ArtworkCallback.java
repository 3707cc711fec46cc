package com.pelnotra.galaxy.samsungplayer.loader;

import android.graphics.Bitmap;

/**
 * Receives the blurred bitmap from BlurCallbackTask.
 */
public interface ArtworkCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
