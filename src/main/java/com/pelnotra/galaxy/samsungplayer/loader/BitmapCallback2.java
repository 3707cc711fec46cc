package com.pelnotra.galaxy.samsungplayer.loader;

import android.graphics.Bitmap;

/**
 * Receives the drawable decoded by ArtworkLoadTask.
 */
public interface BitmapCallback2 {

    void onBitmapLoaded(Bitmap bitmap);
}
