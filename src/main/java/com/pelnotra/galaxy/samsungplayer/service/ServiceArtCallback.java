package com.pelnotra.galaxy.samsungplayer.service;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.loader.BitmapCallback2;

class ServiceArtCallback implements BitmapCallback2 {

    final MusicPlayerService service;

    ServiceArtCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the pause notification as it was, and no fallback load is started.
        if (bitmap != null) {
            this.service.showPauseNotification(bitmap);
        }
    }
}
