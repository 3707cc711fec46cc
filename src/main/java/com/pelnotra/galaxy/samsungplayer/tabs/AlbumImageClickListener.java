/*
 * Opens the first header slot's album through openAlbumFromImage, reading recentAlbums index 0 at
 * click time, and only when ClickThrottle.shouldAllowClick returns true.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class AlbumImageClickListener implements View.OnClickListener {

    final AlbumTabFragment owner;

    AlbumImageClickListener(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()) {
            owner.openAlbumFromImage(owner.recentAlbums.get(0), owner.recentView1.getIconImg());
        }
    }
}
