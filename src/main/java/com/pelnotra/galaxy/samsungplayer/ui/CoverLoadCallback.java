package com.pelnotra.galaxy.samsungplayer.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;

class CoverLoadCallback implements com.pelnotra.galaxy.samsungplayer.image.BitmapCallback {

    final MainActivity activity;

    CoverLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            activity.blurBitmap = bitmap;
            com.pelnotra.galaxy.samsungplayer.image.BlurCallbackTask blurTask = new com.pelnotra.galaxy.samsungplayer.image.BlurCallbackTask(bitmap, new CoverSetCallback(this));
            blurTask.execute();
        } else {
            // Fall back to the default app background
            Resources res = activity.getResources();
            new com.pelnotra.galaxy.samsungplayer.image.ArtworkLoadTask(res, R.drawable.bgr_app, 300, 300, new BitmapLoadCallback(this))
                    .execute();
        }
    }
}
