/*
 * Scrolls the favorite list to the adapter's position for a letter touched on the side bar.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import cc.solart.wave.WaveSideBarView;

class FavoriteLetterListener implements WaveSideBarView.OnTouchLetterChangeListener {
    final FavoriteFragment favoriteFragment;

    FavoriteLetterListener(FavoriteFragment favoriteFragment) {
        this.favoriteFragment = favoriteFragment;
    }

    @Override
    public void onLetterChange(String letter) {
        if (favoriteFragment.adapter != null) {
            int pos = favoriteFragment.adapter.getPositionForLetter(letter);
            // getPositionForLetter returns -1 when no row matches, and the list then stays where
            // it is.
            if (pos != -1) {
                favoriteFragment.favoriteList.scrollToPosition(pos);
            }
        }
    }
}
