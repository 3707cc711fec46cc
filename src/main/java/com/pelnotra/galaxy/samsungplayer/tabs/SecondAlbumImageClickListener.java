/*
 * Opens the second header slot's album through openAlbumFromImage when
 * ClickThrottle.shouldAllowClick allows. bindRecentViews registers it only when recentAlbums had
 * at least two entries.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SecondAlbumImageClickListener implements View.OnClickListener {

    final AlbumTabFragment owner;

    SecondAlbumImageClickListener(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()) {
            owner.openAlbumFromImage(owner.recentAlbums.get(1), owner.recentView2.getIconImg());
        }
    }
}
