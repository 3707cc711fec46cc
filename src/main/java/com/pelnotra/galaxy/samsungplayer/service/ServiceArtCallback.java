/*
 * Shows the service's pause notification with the loaded bitmap. A null result shows nothing,
 * because no fallback load is made here.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback;

class ServiceArtCallback implements BitmapCallback {

    final MusicPlayerService service;

    ServiceArtCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.service.showPauseNotification(bitmap);
        }
    }
}
