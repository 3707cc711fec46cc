package com.pelnotra.galaxy.samsungplayer.ui;

import android.graphics.Bitmap;

import com.pelnotra.galaxy.samsungplayer.tabs.PlayerViewCallback;

class MainCallbacks implements PlayerViewCallback {

    final MainActivity activity;

    MainCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.contentFragment.refreshTracks();
    }

    @Override
    public void onArtworkChanged(Bitmap bitmap) {
        activity.showBlurredBackground(bitmap);
    }

    @Override
    public void onPlayingChanged(boolean touching) {
        // While the queue list is touched, the panel leaves the drag to the list.
        activity.slidingLayout.setTouchEnabled(!touching);
    }

    @Override
    public void onPlaybackStopped() {
        activity.showEqualizer();
    }
}
