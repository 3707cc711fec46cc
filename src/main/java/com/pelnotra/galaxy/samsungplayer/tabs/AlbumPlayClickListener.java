/*
 * Plays the first header slot's album through playAlbum when ClickThrottle.shouldAllowClick allows
 * the click; index 0 of recentAlbums is read at click time.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class AlbumPlayClickListener implements View.OnClickListener {

    final AlbumTabFragment owner;

    AlbumPlayClickListener(AlbumTabFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()) {
            owner.playAlbum(owner.recentAlbums.get(0));
        }
    }
}
