/*
 * Handles a tap on a song in an artist's song list. It logs an analytics event, then plays from
 * that position through the fragment held by ArtistSongsLoadedCallback. For a short track it shows
 * a not-playable toast instead.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class ArtistSongClickListener implements ItemClickListener {
    final ArtistSongsLoadedCallback parentCallback;

    ArtistSongClickListener(ArtistSongsLoadedCallback callback) {
        parentCallback = callback;
    }

    @Override
    public void onItemClick(int position) {
        // Tracking
        Analytics analytics = Analytics.getInstance((parentCallback.fragment.getContext()));
        analytics.sendEvent(parentCallback.fragment.getContext(),
        		"Detail item Screen",
                "Click item in list song", "");
        // Play Track
        if (position < parentCallback.fragment.songs.size()) {
            if (parentCallback.fragment.songs.get(position).getDurationSong() > 1000) {
                parentCallback.fragment.playFromPosition(position);
            } else {
                Toast.makeText(parentCallback.fragment.activity, parentCallback.fragment.activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
