/*
 * Receives the 300x300 fallback art that DefaultArtCallback requests after a null result, keeps it
 * if it loaded, and refreshes the service's metadata either way.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ArtUpdateCallback implements BitmapCallback {

    final DefaultArtCallback owner;

    ArtUpdateCallback(DefaultArtCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.service.albumArt = bitmap;
        }
        this.owner.service.updateMetadata();
    }
}
