package com.pelnotra.galaxy.samsungplayer.loader;

import android.graphics.Bitmap;

/**
 * Receives the album art from AlbumArtLoadTask, or null when there is none.
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
