/*
 * Receives the blurred bitmap from the task started by AlbumArtLoadCallback, replaces the
 * unblurred blurBitmap with it and shows it on the activity's second background view.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.ArtworkCallback;

class AlbumArtSetCallback implements ArtworkCallback {

    final AlbumArtLoadCallback parent;

    AlbumArtSetCallback(AlbumArtLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        parent.activity.blurBitmap = bitmap;
        parent.activity.background02.setImageBitmap(bitmap);
    }
}
