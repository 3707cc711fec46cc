/*
 * Plays the whole favorite list from index 0, but only when ClickThrottle allows the click;
 * rejected rapid clicks do nothing.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class PlayAllClickListener implements View.OnClickListener {
    final FavoriteFragment favoriteFragment;

    PlayAllClickListener(FavoriteFragment favoriteFragment) {
        this.favoriteFragment = favoriteFragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.shouldAllowClick())
        favoriteFragment.playSongs(favoriteFragment.favoriteSongs, 0);
    }
}
