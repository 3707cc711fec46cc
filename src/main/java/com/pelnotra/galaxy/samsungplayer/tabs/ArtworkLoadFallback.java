/*
 * Receives an artwork bitmap for the playing fragment and passes it to the player callback. When
 * the bitmap is null it loads the bundled default background instead, and ArtworkFallbackListener
 * delivers that image to the same callback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtworkLoadFallback implements BitmapCallback {
    final PlayingFragment owner;

    ArtworkLoadFallback(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {


        // Nothing is done for a detached fragment, because the steps below need its resources and
        // callback.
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
                    // The fallback is decoded at 300 by 300; a failure to create or run the task
                    // is printed and no artwork is sent.
                    task = new ArtworkLoadTask(res, R.drawable.bgr_app, 300, 300, new ArtworkFallbackListener(this));
                    task.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

}
