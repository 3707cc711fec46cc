/*
 * Stores a loaded thumbnail as the activity's blur source and blurs it, with CoverImageCallback
 * putting the result on the second background view.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;
import com.pelnotra.galaxy.samsungplayer.loader.BlurCallbackTask;

class ThumbnailLoadCallback implements BitmapCallback {

    final MainActivity activity;

    ThumbnailLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored and the current background stays.
        if (bitmap != null) {
            activity.blurBitmap = bitmap;
            new BlurCallbackTask(bitmap, new CoverImageCallback(this)).execute();
        }
    }
}
