/*
 * Opens the third header slot's album through openAlbumFromImage when
 * ClickThrottle.shouldAllowClick allows. bindRecentViews registers it only when recentAlbums had
 * at least three entries.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ThirdAlbumImageClickListener implements View.OnClickListener {

    final AlbumTabFragment owner;

    ThirdAlbumImageClickListener(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()) {
            owner.openAlbumFromImage(owner.recentAlbums.get(2), owner.recentView3.getIconImg());
        }
    }
}
