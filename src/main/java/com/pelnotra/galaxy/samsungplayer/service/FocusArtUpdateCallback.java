/*
 * Ends the focus-gain fallback chain. It stores the bgr_app bitmap if it loaded and refreshes the
 * metadata even if it did not, so the previous albumArt stays in use. Then it lifts any ducked
 * volume to full.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class FocusArtUpdateCallback implements BitmapCallback {

    final FocusArtCallback owner;

    FocusArtUpdateCallback(FocusArtCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.owner.service.albumArt = bitmap;
        }
        this.owner.owner.service.updateMetadata();
        if (this.owner.owner.service.volumeDucked) {
            this.owner.owner.service.volumeDucked = false;
            this.owner.owner.service.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }
}
