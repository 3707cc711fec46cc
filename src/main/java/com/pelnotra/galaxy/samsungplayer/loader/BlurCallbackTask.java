/*
 * Runs FastBlur.blurScaled on the source in the background and hands the result to an
 * ArtworkCallback on the UI thread.
 */
package com.pelnotra.galaxy.samsungplayer.loader;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelnotra.galaxy.samsungplayer.util.FastBlur;

/**
 * Blurs a bitmap off the UI thread, as ui.BlurBitmapTask does, and hands the result on.
 */
public class BlurCallbackTask extends AsyncTask<Object, Object, Bitmap> {
    final Bitmap source;
    final ArtworkCallback callback;

    public BlurCallbackTask(Bitmap source, ArtworkCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        // The source is only read here, never recycled.
        return FastBlur.blurScaled(source, 3);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap);
    }
}
