/*
 * Handles a tap on a song row in DetailItemFragment: it logs an analytics event, and if the
 * position is inside the list it plays only songs whose duration is above 1000, showing a short
 * toast for the others.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class SongClickListener implements ItemClickListener {
    final DetailItemFragment owner;

    SongClickListener(DetailItemFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(int pos) {

        Analytics.getInstance(owner.getContext()).sendEvent(owner.getContext(), "Detail item Screen", "Click item in list song", "");

        // A position at or beyond the list size is ignored after the event is logged.
        if (pos < owner.songs.size()) {
            // Exactly 1000 counts as too short and shows the toast.
            if (owner.songs.get(pos).getDurationSong() > 1000) {
                owner.playFromPosition(pos);
            } else {
                Toast.makeText(owner.getActivity(), owner.activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
