/*
 * Runs when the playlist view reports it is hidden: shows the playlist layout again and hides the
 * back button.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.support.PlaylistCallback;

class SlidePanelOpenListener implements PlaylistCallback {
    final PlayingFragment owner;

    SlidePanelOpenListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onHidden() {
        owner.playlistLayout.setVisibility(View.VISIBLE);
        owner.backButton.setVisibility(View.GONE);
    }
}
