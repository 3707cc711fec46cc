/*
 * Asks the adapter's listener to play the second header artist when that card's play icon is
 * tapped.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class SecondArtistPlayListener implements View.OnClickListener {
     final ArtistAdapter adapter;

    SecondArtistPlayListener(ArtistAdapter artistAdapter) {
        this.adapter = artistAdapter;
    }

    @Override public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()){
            // The entry is read at tap time, so it reflects the latest setArtists call.
            if (adapter.listener != null && adapter.displayArtists != null && adapter.displayArtists.size() > 1 && adapter.displayArtists.get(1) != null) {
                adapter.listener.playArtist(adapter.displayArtists.get(1));
            }
        }

    }
}
