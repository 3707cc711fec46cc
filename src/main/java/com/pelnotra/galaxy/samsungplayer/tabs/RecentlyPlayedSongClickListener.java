/*
 * Tap handler that checks the tapped song's bounds and duration before asking the fragment to play
 * from it.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

/**
 * Handles song taps on the recently played list, reaching the fragment through the loader's owner.
 */
class RecentlyPlayedSongClickListener implements ItemClickListener {
    /**
     * The loader given at construction; its owner field is the fragment whose songs and activity
     * are used.
     */
    final PlaylistSongsLoader owner;

    RecentlyPlayedSongClickListener(PlaylistSongsLoader loader) {
        owner = loader;
    }

    @Override
    public void onItemClick(int pos) {

        // Sent for every tap, before the bounds check.
        Analytics.getInstance(owner.owner.getContext()).sendEvent(owner.owner.getContext(), "Detail item Screen", "Click item in list song", "");

        // Positions at or past the list end are ignored.
        if (pos < owner.owner.songs.size()) {
            // Only songs with duration above 1000 play; 1000 or less shows the not_play toast.
            if (owner.owner.songs.get(pos).getDurationSong() > 1000) {
                owner.owner.playFromPosition(pos);
            } else {
                // getActivity() supplies the toast's context, while the activity field supplies
                // the text.
                Toast.makeText(owner.owner.getActivity(), owner.owner.activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
