/*
 * Forwards a loaded artwork bitmap to the playing fragment's player callback. When the load gave
 * nothing, it starts a second load of the bundled default background, whose result
 * ArtworkRetryListener sends to the same callback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtworkLoadRetry implements BitmapCallback {
    final PlayingFragment owner;

    ArtworkLoadRetry(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A detached fragment ends the handling here, as both branches below use the fragment.
        if (!owner.isAdded()) return;

        // Send the bitmap back to the callback if we got it
        if (bitmap != null) {
            owner.playerCallback.onArtworkChanged(bitmap);
        } else {
            // If we don't have artwork, send the default image
            Resources res = owner.getResources();
            if (owner.isAdded()) {

                ArtworkLoadTask task = null;
                try {
                    // Requests the default image at 300 by 300; exceptions from the task are
                    // printed, and then no artwork reaches the callback.
                    task = new ArtworkLoadTask(res, R.drawable.bgr_app, 300, 300, new ArtworkRetryListener(this));
                    task.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
