/*
 * Last step of the ArtworkLoadRetry chain: delivers the default image it loaded to the playing
 * fragment's player callback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtworkRetryListener implements BitmapCallback {
    final ArtworkLoadRetry owner;

    ArtworkRetryListener(ArtworkLoadRetry owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap or a detached fragment is dropped without another attempt.
        if (owner.owner.isAdded() && bitmap != null) {
            owner.owner.playerCallback.onArtworkChanged(bitmap);
        }
    }
}
