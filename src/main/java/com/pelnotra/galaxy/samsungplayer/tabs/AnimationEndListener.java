/*
 * Hides the owner's playlist view once an animation finishes; start and repeat events are ignored.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final PlayingFragment owner;

    AnimationEndListener(PlayingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding waits for the end, so the view stays on screen while it animates out.
        owner.playlistView.hide();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
