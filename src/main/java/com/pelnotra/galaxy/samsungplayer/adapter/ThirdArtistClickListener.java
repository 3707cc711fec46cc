/*
 * Reports a tap on the third header card to the adapter's listener, passing the third-newest
 * artist.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ThirdArtistClickListener implements View.OnClickListener {
    final ArtistAdapter adapter;

    ThirdArtistClickListener(ArtistAdapter artistAdapter) {
        this.adapter = artistAdapter;
    }

    @Override public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()){
            // Needs at least three sorted artists and a non-null third entry; otherwise the tap
            // does nothing.
            if (adapter.listener != null && adapter.displayArtists != null && adapter.displayArtists.size() > 2 && adapter.displayArtists.get(2) != null) {
                adapter.listener.onArtistHeaderClick(adapter.displayArtists.get(2));
            }
        }

    }
}
