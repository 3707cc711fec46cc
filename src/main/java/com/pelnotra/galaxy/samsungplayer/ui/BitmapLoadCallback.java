/*
 * Second stage of the cover fallback: takes the default background bitmap loaded for
 * CoverLoadCallback, stores it, and blurs it so NestedCoverSetCallback can show the result.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;
import com.pelnotra.galaxy.samsungplayer.loader.BlurCallbackTask;

class BitmapLoadCallback implements BitmapCallback {

    final CoverLoadCallback parent;

    BitmapLoadCallback(CoverLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // If even the default background fails to load, nothing changes.
        if (bitmap != null) {
            parent.activity.blurBitmap = bitmap;
            new BlurCallbackTask(bitmap, new NestedCoverSetCallback(this)).execute();
        }
    }
}
