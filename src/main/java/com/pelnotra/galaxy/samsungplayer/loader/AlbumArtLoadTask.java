/*
 * Decodes album art in two passes. A bounds-only pass reads the image size,
 * ArtworkLoadTask.sampleSize picks a power-of-two reduction, and a second stream decodes the
 * scaled bitmap. Runs in doInBackground and delivers on the UI thread in onPostExecute.
 */
package com.pelnotra.galaxy.samsungplayer.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;

import java.io.InputStream;

/**
 * Decodes an album's art from the media store at about width x height off the UI thread. Missing
 * or unreadable art is delivered as null, and the callback then falls back to a default drawable.
 */
public class AlbumArtLoadTask extends AsyncTask<Object, Object, Bitmap> {
    final Context context;
    final Long albumId;
    final int width;
    final int height;
    final BitmapCallback callback;

    public AlbumArtLoadTask(Context context, Long albumId, int width, int height, BitmapCallback callback) {
        // The application context is kept, so the task does not hold an Activity while it runs.
        this.context = context.getApplicationContext();
        this.albumId = albumId;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        // A null id skips the resolver entirely and delivers null.
        if (albumId == null) {
            return null;
        }
        Uri uri = AudioUtils.getAlbumArtUri(albumId);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight, with no pixels allocated.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = ArtworkLoadTask.sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the UI thread and passes null through unchanged.
        callback.onBitmapLoaded(bitmap);
    }
}
