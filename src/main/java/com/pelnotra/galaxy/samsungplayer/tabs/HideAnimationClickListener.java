package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;
import android.view.animation.AnimationSet;

/**
 * Dismisses the tutorial overlay by hiding it, cancelling the swipe hint animation and detaching
 * it from the icon.
 */
class HideAnimationClickListener implements View.OnClickListener {
    final AnimationSet animationSet;
    final DetailItemFragment fragment;

    HideAnimationClickListener(DetailItemFragment fragment, AnimationSet set) {
        this.fragment = fragment;
        this.animationSet = set;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so the overlay also stops taking layout space.
        this.fragment.tutorialLayout.setVisibility(8);
        this.animationSet.cancel();
        this.fragment.swipeIcon.clearAnimation();
    }
}
