/*
 * Shows the service's play notification with the loaded bitmap. When loading yields null, no
 * notification is shown and no fallback image is tried.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ServiceArtSetCallback implements BitmapCallback {

    final MusicPlayerService service;

    ServiceArtSetCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.showPlayNotification(bitmap);
        }
    }
}
