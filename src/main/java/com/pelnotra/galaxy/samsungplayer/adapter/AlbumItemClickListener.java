/*
 * Forwards a tap on an album row to the AlbumAdapter's listener as onPositionSelected, using the
 * position captured at construction. It does this only when ClickThrottle.shouldAllowClick()
 * returns true and a listener is set.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class AlbumItemClickListener implements View.OnClickListener {
    final int position;
    final AlbumAdapter adapter;

    AlbumItemClickListener(final AlbumAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (ClickThrottle.shouldAllowClick()) {
            if (adapter.listener != null) {
                adapter.listener.onPositionSelected(this.position);
            }
        }
    }
}
