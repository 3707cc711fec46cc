/*
 * Last step of the fallback chain begun in CoverLoadCallback: the blurred default background
 * reaches the activity through BitmapLoadCallback's parent and is shown on the second background
 * view.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.ArtworkCallback;

class NestedCoverSetCallback implements ArtworkCallback {

    final BitmapLoadCallback parent;

    NestedCoverSetCallback(BitmapLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        parent.parent.activity.blurBitmap = bitmap;
        parent.parent.activity.background02.setImageBitmap(bitmap);
    }
}
