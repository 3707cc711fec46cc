package com.pelnotra.galaxy.samsungplayer.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;

class CoverLoadCallback implements com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback {

    final MainActivity activity;

    CoverLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            activity.blurBitmap = bitmap;
            com.pelnotra.galaxy.samsungplayer.loader.BlurCallbackTask blurTask = new com.pelnotra.galaxy.samsungplayer.loader.BlurCallbackTask(bitmap, new CoverSetCallback(this));
            blurTask.execute();
        } else {
            // Fall back to the default app background
            Resources res = activity.getResources();
            new com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask(res, R.drawable.bgr_app, 300, 300, new BitmapLoadCallback(this))
                    .execute();
        }
    }
}
