/*
 * Handles the result of an artwork load for the playing fragment. A bitmap goes straight to the
 * player callback. A missing one starts a load of the bundled default background, and
 * ArtworkResultListener passes that result on to the same callback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtworkLoadCallback implements BitmapCallback {
    final PlayingFragment owner;

    ArtworkLoadCallback(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

        // Stops early once the fragment is detached, since its resources and callback are used
        // below.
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
                    // The default image is decoded at 300 by 300; any exception from building or
                    // starting the task is only printed, leaving the artwork unchanged.
                    task = new ArtworkLoadTask(res, R.drawable.bgr_app, 300, 300, new ArtworkResultListener(this));
                    task.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
