/*
 * Last step of the play-notification chain: it shows the ico_item_song bitmap through the owner's
 * service, and shows nothing when that load also returned null.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class SongArtUpdateCallback implements BitmapCallback {

    final SongArtCallback owner;

    SongArtUpdateCallback(SongArtCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.owner.service.showPlayNotification(bitmap);
        }
    }
}
