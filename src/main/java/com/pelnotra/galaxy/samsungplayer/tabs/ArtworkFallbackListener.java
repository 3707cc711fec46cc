/*
 * Last step of the ArtworkLoadFallback chain: forwards the default image it loaded to the playing
 * fragment's player callback.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtworkFallbackListener implements BitmapCallback {
    final ArtworkLoadFallback owner;

    ArtworkFallbackListener(ArtworkLoadFallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap or a detached fragment ends the chain silently, with no further load.
        if (owner.owner.isAdded() && bitmap != null) {
            owner.owner.playerCallback.onArtworkChanged(bitmap);
        }
    }
}
