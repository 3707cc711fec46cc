/*
 * Handles a loaded cover bitmap: a real bitmap is stored and blurred for the second background,
 * while a null one starts loading the app's default background instead.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;
import com.pelnotra.galaxy.samsungplayer.loader.BlurCallbackTask;

class CoverLoadCallback implements BitmapCallback {

    final MainActivity activity;

    CoverLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            activity.blurBitmap = bitmap;
            new BlurCallbackTask(bitmap, new CoverSetCallback(this)).execute();
        } else {
            // Fall back to the default app background
            new ArtworkLoadTask(activity.getResources(), R.drawable.bgr_app, 300, 300, new BitmapLoadCallback(this))
                    .execute();
        }
    }
}
