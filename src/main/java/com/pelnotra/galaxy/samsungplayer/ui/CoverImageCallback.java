/*
 * Receives the blurred bitmap from the task started by ThumbnailLoadCallback, makes it the
 * activity's blurBitmap and shows it on the second background view.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.ArtworkCallback;

class CoverImageCallback implements ArtworkCallback {

    final ThumbnailLoadCallback owner;

    CoverImageCallback(ThumbnailLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        this.owner.activity.blurBitmap = bitmap;
        this.owner.activity.background02.setImageBitmap(bitmap);
    }
}
