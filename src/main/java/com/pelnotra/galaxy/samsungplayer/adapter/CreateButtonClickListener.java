/*
 * Forwards a tap on the header's create button to the adapter's event listener, unless the click
 * throttle rejects it or no listener has been set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class CreateButtonClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    CreateButtonClickListener(PlaylistAdapter adapter) { this.adapter = adapter; }
    @Override
    public void onClick(View view) {
        if ((!ClickThrottle.shouldAllowClick()) || adapter.listener == null) {
            return; } else {
            adapter.listener.onCreateClick();
            return;
        }
    }
}
