/*
 * Touch listener for the playing fragment's sliding playlist. A swipe to close hides the back
 * button, slides the playlist view out to the left and brings the playlist layout in from the
 * right. Touch changes are forwarded to the player callback when one is set.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.support.TouchChangeListener;

class SlidePanelAnimator implements TouchChangeListener {
    final PlayingFragment owner;

    SlidePanelAnimator(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSwipeClose() {
        owner.backButton.setVisibility(View.GONE);
        // Clearing running animations first lets both animations restart from the beginning.
        owner.playlistView.clearAnimation();
        owner.playlistLayout.clearAnimation();
        owner.playlistView.startAnimation(owner.outLeftAnimation);
        owner.playlistLayout.startAnimation(owner.inRightAnimation);
    }

    @Override
    public void onTouchChanged(boolean isOpen) {
        if (owner.playerCallback != null) {
            owner.playerCallback.onQueueTouchChanged(isOpen);
        }
    }
}
