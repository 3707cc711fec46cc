/*
 * Callback for decoded bitmaps, invoked on the UI thread from the tasks' onPostExecute.
 */
package com.pelnotra.galaxy.samsungplayer.loader;

import android.graphics.Bitmap;

/**
 * Receives the album art from AlbumArtLoadTask, or null when there is none, and the drawable
 * decoded by ArtworkLoadTask.
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
