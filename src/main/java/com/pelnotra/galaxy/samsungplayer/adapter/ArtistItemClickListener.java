/*
 * Reports a tap on an artist row to the adapter's listener as an index into its artists list.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import android.view.View;

import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

class ArtistItemClickListener implements View.OnClickListener {
    final ArtistAdapter adapter;
    final int position;

    ArtistItemClickListener(ArtistAdapter artistAdapter, int position) {
        this.adapter = artistAdapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        if (ClickThrottle.shouldAllowClick()){
            if (adapter.listener != null) {
                // Subtracting one removes the header row: row 1 reports index 0.
                adapter.listener.onItemClick(ArtistItemClickListener.this.position - 1);
            }
        }

    }
}
