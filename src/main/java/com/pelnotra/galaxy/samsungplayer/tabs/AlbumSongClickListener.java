/*
 * Tap handler for the album song list: it reads the tapped song from the detail fragment's current
 * list and then either starts playback there or shows a toast.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

/**
 * Plays the tapped song unless it is too short. Every tap is sent to analytics first, even one
 * that is then ignored.
 */
class AlbumSongClickListener implements ItemClickListener {
    /**
     * This is the callback that built the listener, not the fragment; its fragment field supplies
     * the context, the songs and the activity.
     */
    final SongsLoadedCallback fragment;

    AlbumSongClickListener(SongsLoadedCallback parent) {
        this.fragment = parent;
    }

    @Override
    public void onItemClick(int position) {
        Analytics.getInstance(this.fragment.fragment.getContext()).sendEvent(this.fragment.fragment.getContext(), "Detail item Screen", "Click item in list song", "");
        // A position past the end of the current list is ignored without any message.
        if (position < this.fragment.fragment.songs.size()) {
            // A song with a duration of 1000 or less is refused with the not_play toast.
            if (this.fragment.fragment.songs.get(position).getDurationSong() > 1000) {
                // Example: a song with duration 1001 plays from this index, while one with 1000
                // falls through to the toast.
                this.fragment.fragment.playFromPosition(position);
                return;
            }
            Toast.makeText(this.fragment.fragment.activity, this.fragment.fragment.activity.getResources().getString(R.string.not_play), Toast.LENGTH_SHORT).show();
        }
    }
}
