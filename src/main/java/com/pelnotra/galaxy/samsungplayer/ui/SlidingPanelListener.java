/*
 * Drives the mini and full player layouts from the sliding panel's position. While the panel moves
 * the two layouts cross-fade by the slide offset; once it settles collapsed the queue is hidden,
 * once expanded the mini layout is removed, and both hide the top text view.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.support.PlaylistPlayingView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    final MainActivity activity;

    SlidingPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        // Any movement of the panel closes the queue view if it is open.
        if (PlaylistPlayingView.getInstance() != null
                && PlaylistPlayingView.getInstance().isShowing()) {
            activity.playingFragment.hidePlaylist();
        }

        // The offset is clamped to 0..1 before use as alpha; for example 1.2 becomes 1, giving a
        // fully opaque big layout and a transparent mini layout.
        if (slideOffset > 1) {
            slideOffset = 1;
        }
        if (slideOffset < 0) {
            slideOffset = 0;
        }
        activity.miniLayout.setVisibility(View.VISIBLE);
        activity.bigLayout.setAlpha(slideOffset);
        activity.miniLayout.setAlpha(1 - slideOffset);

        activity.topTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            activity.playingFragment.hidePlaylist();
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            activity.miniLayout.setVisibility(View.GONE);
        } else {
            // Any other state, such as dragging, leaves the views as they are.
            return;
        }

        activity.topTextView.setVisibility(View.GONE);
    }
}
