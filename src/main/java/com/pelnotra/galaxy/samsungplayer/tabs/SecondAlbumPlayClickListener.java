/*
 * Plays the second header slot's album through playAlbum when ClickThrottle.shouldAllowClick
 * allows. bindRecentViews registers it only when recentAlbums had at least two entries.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SecondAlbumPlayClickListener implements View.OnClickListener {

    final AlbumTabFragment owner;

    SecondAlbumPlayClickListener(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()) {
            owner.playAlbum(owner.recentAlbums.get(1));
        }
    }
}
