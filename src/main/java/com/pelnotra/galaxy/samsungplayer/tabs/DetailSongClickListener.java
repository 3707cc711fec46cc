/*
 * Handles a tap on a song in DetailItemFragment's list. It logs an analytics event, then either
 * plays from the tapped position or shows a not-playable toast.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class DetailSongClickListener implements ItemClickListener {
    final DetailItemFragment fragment;

    DetailSongClickListener(DetailItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Tracking
        Analytics analytics = Analytics.getInstance((fragment.getContext()));
        analytics.sendEvent(fragment.getContext(),
        		"Detail item Screen",
                "Click item in list song", "");
        // Play Track
        if (position < fragment.songs.size()) {
            if (fragment.songs.get(position).getDurationSong() > 1000) {
                fragment.playFromPosition(position);
            } else {
                Toast.makeText(fragment.getActivity(), fragment.activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
