/*
 * Plays the favorite list from the tapped row by passing the row's adapter position to
 * FavoriteFragment.playSongs. favoriteSongs is read when the tap happens, not when this listener
 * is created.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;

class FavoriteItemClickListener implements ItemClickListener {
    final FavoriteFragment favoriteFragment;

    FavoriteItemClickListener(FavoriteFragment favoriteFragment) {
        this.favoriteFragment = favoriteFragment;
    }

    @Override
    public void onItemClick(int position) {
        favoriteFragment.playSongs(favoriteFragment.favoriteSongs, position);
    }
}
