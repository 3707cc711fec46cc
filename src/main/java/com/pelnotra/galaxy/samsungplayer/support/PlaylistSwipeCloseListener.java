/*
 * Relays a close swipe from the playlist's list to the view's touch listener, if one is set, and
 * then logs the swipe as an analytics event.
 */
package com.pelnotra.galaxy.samsungplayer.support;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class PlaylistSwipeCloseListener implements SwipeCloseListener {
    final PlaylistPlayingView playingView;

    PlaylistSwipeCloseListener(PlaylistPlayingView playingView) {
        this.playingView = playingView;
    }

    @Override
    public void onSwipeClose() {
        if (playingView.touchListener != null) {
            playingView.touchListener.onSwipeClose();
        }

        Analytics.getInstance(playingView.context).sendEvent(playingView.context, "Playing Screen", "Touch button PlaylistTrack", "Swipe to close");
    }
}
