/*
 * Last step for a real cover loaded through CoverLoadCallback: the blurred result becomes the
 * activity's blurBitmap and is shown on the second background view.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.ArtworkCallback;

class CoverSetCallback implements ArtworkCallback {

    final CoverLoadCallback parent;

    CoverSetCallback(CoverLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        parent.activity.blurBitmap = bitmap;
        parent.activity.background02.setImageBitmap(bitmap);
    }
}
