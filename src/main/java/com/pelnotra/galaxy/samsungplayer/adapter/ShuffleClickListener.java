/*
 * Calls onShuffleClick on the adapter's TracksActionListener when the header's shufflePlayText is
 * tapped. It does so only if ClickThrottle.shouldAllowClick() returns true and a listener is set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ShuffleClickListener implements View.OnClickListener {
    final SongsAdapter adapter;

    ShuffleClickListener(final SongsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.shouldAllowClick()) {
            if (adapter.listener != null) {
                adapter.listener.onShuffleClick();
            }
        }
    }
}
