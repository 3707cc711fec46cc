/*
 * Plays the third header slot's album through playAlbum when ClickThrottle.shouldAllowClick
 * allows. bindRecentViews registers it only when recentAlbums had at least three entries.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ThirdAlbumPlayClickListener implements View.OnClickListener {

    final AlbumTabFragment owner;

    ThirdAlbumPlayClickListener(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()) {
            owner.playAlbum(owner.recentAlbums.get(2));
        }
    }
}
