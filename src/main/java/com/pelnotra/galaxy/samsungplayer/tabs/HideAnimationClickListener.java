/*
 * Click handler that dismisses the fragment's tutorial overlay. It hides the layout, cancels the
 * animation set and clears the animation on the swipe icon so the animation stops running.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.View;
import android.view.animation.AnimationSet;

class HideAnimationClickListener implements View.OnClickListener {
    final AnimationSet animationSet;
    final DetailItemFragment fragment;

    HideAnimationClickListener(DetailItemFragment fragment, AnimationSet set) {
        this.fragment = fragment;
        this.animationSet = set;
    }

    @Override
    public void onClick(View v) {
        this.fragment.tutorialLayout.setVisibility(View.GONE);
        this.animationSet.cancel();
        this.fragment.swipeIcon.clearAnimation();
    }
}
