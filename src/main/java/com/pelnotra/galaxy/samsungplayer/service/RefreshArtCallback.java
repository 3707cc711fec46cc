/*
 * Stores a loaded bitmap as the service's album art and refreshes the metadata. On a null result
 * the metadata is still refreshed, using the previous albumArt.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class RefreshArtCallback implements BitmapCallback {

    final MusicPlayerService service;

    RefreshArtCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.albumArt = bitmap;
        }
        this.service.updateMetadata();
    }
}
