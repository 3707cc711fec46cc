/*
 * Asks the adapter's listener to play the first header artist when that card's play icon is
 * tapped.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class FirstArtistPlayListener implements View.OnClickListener {
    final ArtistAdapter adapter;

    FirstArtistPlayListener(ArtistAdapter artistAdapter) {
        this.adapter = artistAdapter;
    }

    @Override public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()){
            // Unlike the card click, a null first entry is still passed on.
            if (adapter.listener != null && adapter.displayArtists != null && adapter.displayArtists.size() > 0) {
                adapter.listener.playArtist(adapter.displayArtists.get(0));
            }
        }

    }
}
