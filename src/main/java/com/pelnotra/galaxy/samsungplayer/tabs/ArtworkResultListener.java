/*
 * Last step of the ArtworkLoadCallback chain: sends the default image it loaded to the playing
 * fragment's player callback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtworkResultListener implements BitmapCallback {
    final ArtworkLoadCallback owner;

    ArtworkResultListener(ArtworkLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Nothing is sent when the bitmap is null or the fragment has been detached.
        if (owner.owner.isAdded() && bitmap != null) {
            owner.owner.playerCallback.onArtworkChanged(bitmap);
        }
    }
}
