/*
 * Last step of the pause-notification art chain: it shows the ico_item_song bitmap through the
 * owning SongArtFallbackCallback's service, and does nothing if that load returned null.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class SongArtFallbackUpdateCallback implements BitmapCallback {

    final SongArtFallbackCallback owner;

    SongArtFallbackUpdateCallback(SongArtFallbackCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.service.showPauseNotification(bitmap);
        }
    }
}
