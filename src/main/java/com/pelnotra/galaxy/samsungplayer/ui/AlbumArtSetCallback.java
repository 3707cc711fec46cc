package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

class AlbumArtSetCallback implements com.pelnotra.galaxy.samsungplayer.loader.ArtworkCallback {

    final AlbumArtLoadCallback parent;

    AlbumArtSetCallback(AlbumArtLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        parent.activity.blurBitmap = bitmap;
        parent.activity.background02.setImageBitmap(bitmap);
    }
}
