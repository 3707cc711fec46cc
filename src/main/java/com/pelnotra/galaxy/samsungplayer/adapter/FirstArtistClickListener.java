/*
 * Reports a tap on the first header card to the adapter's listener, passing the newest-dated
 * artist.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class FirstArtistClickListener implements View.OnClickListener {
    final ArtistAdapter adapter;

    FirstArtistClickListener(ArtistAdapter artistAdapter) {
        this.adapter = artistAdapter;
    }

    @Override public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()){
            // The artist is read at tap time, and the guards turn an empty or null list into a
            // no-op.
            if (adapter.listener != null && adapter.displayArtists != null && adapter.displayArtists.size() > 0 && adapter.displayArtists.get(0) != null) {
                adapter.listener.onArtistHeaderClick(adapter.displayArtists.get(0));
            }
        }

    }
}
