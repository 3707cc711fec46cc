/*
 * Reports a long press on a plain row with its list index, adapter position plus three, when the
 * click throttle allows it and a listener is set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class PlaylistItemLongClickListener implements View.OnLongClickListener {
    final PlaylistAdapter adapter; final int position;
    PlaylistItemLongClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View view) {
        if (ClickThrottle.shouldAllowClick() && adapter.listener != null) {
            adapter.listener.onItemLongClick(position + 3);
        }
        // Always returns false, so the long press is reported as not consumed.
        return false;
    }
}
