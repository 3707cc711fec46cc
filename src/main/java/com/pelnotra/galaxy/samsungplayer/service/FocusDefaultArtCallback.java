/*
 * Handles the bgr_app load that AudioFocusListener starts on focus gain when the current song has
 * no usable album id. It keeps the bitmap if one loaded, refreshes the metadata regardless and
 * sets ducked volume back to 1.0.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class FocusDefaultArtCallback implements BitmapCallback {

    final AudioFocusListener owner;

    FocusDefaultArtCallback(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.service.albumArt = bitmap;
        }
        this.owner.service.updateMetadata();
        if (this.owner.service.volumeDucked) {
            this.owner.service.volumeDucked = false;
            this.owner.service.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }
}
