/*
 * Blurs a bitmap off the main thread and cross-fades it into one of the activity's two stacked
 * background views. The activity's nextBackground value, which switches between 1 and 2 on each
 * run, picks the view that gets the new image while the other fades out.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelnotra.galaxy.samsungplayer.util.FastBlur;

class BlurBitmapTask extends AsyncTask<Object, Object, Object> {

    final MainActivity activity;
    final Bitmap sourceBitmap;

    Bitmap blurredBitmap;

    BlurBitmapTask(MainActivity activity, Bitmap sourceBitmap) {
        this.activity = activity;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on a worker thread; the result is kept in a field so onPostExecute, on the main
        // thread, can apply it to the views.
        blurredBitmap = FastBlur.blurScaled(sourceBitmap, 3);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        activity.blurBitmap = blurredBitmap;

        // Stops any fade still running from an earlier call so the new pair of animations starts
        // cleanly.
        activity.background01.clearAnimation();
        activity.background02.clearAnimation();

        // Cross-fade between the two background views, alternating which one shows the new image
        if (activity.nextBackground == 1) {
            activity.background01.setImageBitmap(blurredBitmap);
            activity.background01.startAnimation(activity.fadeInAnimation);
            activity.background02.startAnimation(activity.fadeOutAnimation);
            activity.nextBackground = 2;
        } else {
            activity.background02.setImageBitmap(blurredBitmap);
            activity.background02.startAnimation(activity.fadeInAnimation);
            activity.background01.startAnimation(activity.fadeOutAnimation);
            activity.nextBackground = 1;
        }

        // The detail fragment gets the same blurred image only while it is visible.
        if (activity.detailFragment != null && activity.detailFragment.isVisible()) {
            activity.detailFragment.setBackgroundImage(activity.blurBitmap);
        }
    }
}
