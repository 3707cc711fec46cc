/*
 * Decodes a drawable resource in two passes, the same way AlbumArtLoadTask decodes art, and holds
 * the sampleSize helper that both tasks share.
 */
package com.pelnotra.galaxy.samsungplayer.loader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes a drawable resource at about width x height off the UI thread.
 */
public class ArtworkLoadTask extends AsyncTask<Object, Object, Bitmap> {
    final Resources resources;
    final int drawableRes;
    final int width;
    final int height;
    final BitmapCallback callback;

    public ArtworkLoadTask(Resources resources, int drawableRes, int width, int height, BitmapCallback callback) {
        this.resources = resources;
        this.drawableRes = drawableRes;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    /**
     * The largest power of two that keeps the decoded size at or above width x height.
     */
    static int sampleSize(BitmapFactory.Options options, int width, int height) {
        // The result is at least 1, so a target at or above the source size decodes at full size.
        int sample = 1;
        // Example: a 1000x800 source with a 200x200 target. 500x400 fits, giving 2. 250x200 fits,
        // giving 4. 125x100 is too small, so the loop stops at 4 and the bitmap decodes at
        // 250x200.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass fills outWidth and outHeight, which sampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableRes, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // The same options object, now with the sample size set and bounds-only switched off.
        return BitmapFactory.decodeResource(resources, drawableRes, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Delivers the bitmap on the UI thread.
        callback.onBitmapLoaded(bitmap);
    }
}
