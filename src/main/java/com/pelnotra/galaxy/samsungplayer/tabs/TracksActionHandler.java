/*
 * Handles the tracks list's shuffle, play-all and item taps for TracksFragment, working directly
 * on its songs, selectedIndex and adapter. Item and header taps move the selected flag from the
 * old song to the new one, save the index under TRACK_POSITION, redraw, and start playback through
 * playSongs; a selectedIndex of -1 means nothing was selected.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.os.Handler;
import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.adapter.TracksActionListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;

class TracksActionHandler implements TracksActionListener {
    final TracksFragment tracksFragment;

    TracksActionHandler(TracksFragment tracksFragment) {
        this.tracksFragment = tracksFragment;
    }

    /**
     * Shuffles a copy, so the fragment's songs keep their order and selectedIndex still indexes
     * them.
     */
    @Override
    public void onShuffleClick() {
        Analytics.getInstance(tracksFragment.getContext()).sendEvent(tracksFragment.getContext(), "Main Screen",
                "Touch tab: Track", "Click button \"Shuffle Play\"");
        if (tracksFragment.songs.size() > 0) {
            ArrayList<SongsMusicStructEnity> shuffledSongs = new ArrayList<>();
            shuffledSongs.addAll(tracksFragment.songs);
            Collections.shuffle(shuffledSongs);
            tracksFragment.playSongs(shuffledSongs, 0);
        } else {
            Toast.makeText(tracksFragment.getActivity(), tracksFragment.getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tapping the already selected row does nothing, so it does not restart the song.
     */
    @Override
    public void onItemClick(int position) {
        if (position != tracksFragment.selectedIndex) {
            Analytics.getInstance(tracksFragment.getContext()).sendEvent(tracksFragment.getContext(), "Main Screen",
                    "Touch tab: Track", "Click item in tab Track");

            // Skipped when -1, since there is no previous selection to clear.
            if (tracksFragment.selectedIndex != -1) {
                tracksFragment.songs.get(tracksFragment.selectedIndex).setSelected(false);
            }

            tracksFragment.selectedIndex = position;

            // Stored as an index into songs, so it only means something against the same list
            // order.
            PrefsStore.putIntPreference(tracksFragment.context, "TRACK_POSITION", tracksFragment.selectedIndex);

            tracksFragment.songs.get(tracksFragment.selectedIndex).setSelected(true);
            if (tracksFragment.tracksAdapter != null) {
                tracksFragment.tracksAdapter.notifyDataSetChanged();
            }
            tracksFragment.playSongs(tracksFragment.songs, position);
        }
    }

    /**
     * Finds the song by id; the first match wins, and no match changes nothing. Example: with
     * selectedIndex 2 and a match at 5, song 2 is unflagged, 5 is flagged and saved, and playback
     * of index 5 is posted 100 ms later through DelayedSelectTask.
     */
    @Override
    public void onSongClick(SongsMusicStructEnity music) {
        Analytics.getInstance(tracksFragment.getContext()).sendEvent(tracksFragment.getContext(), "Main Screen",
                "Touch tab: Track", "Click item header in tab Track");
        for (int i = 0; i < tracksFragment.songs.size(); i++) {
            if (tracksFragment.songs.get(i).getIdSong().equals(music.getIdSong())) {
                // A match that is already selected only ends the search.
                if (i != tracksFragment.selectedIndex) {
                    if (tracksFragment.selectedIndex != -1) {
                        tracksFragment.songs.get(tracksFragment.selectedIndex).setSelected(false);
                    }
                    tracksFragment.selectedIndex = i;
                    PrefsStore.putIntPreference(tracksFragment.context, "TRACK_POSITION", tracksFragment.selectedIndex);

                    tracksFragment.songs.get(tracksFragment.selectedIndex).setSelected(true);
                    if (tracksFragment.tracksAdapter != null) {
                        tracksFragment.tracksAdapter.notifyDataSetChanged();
                    }
                    new Handler().postDelayed(new DelayedSelectTask(this, i), 100);
                }
                break;
            }
        }

    }

    /**
     * Plays in list order from index 0 and scrolls to the top; unlike the item taps, it leaves
     * selectedIndex alone.
     */
    @Override
    public void onPlayAllClick() {
        Analytics.getInstance(tracksFragment.getContext()).sendEvent(tracksFragment.getContext(), "Main Screen",
                "Touch tab: Track", "Click button \"Play All\"");
        if (tracksFragment.songs.size() > 0) {
            tracksFragment.playSongs(tracksFragment.songs, 0);
            tracksFragment.tracksRecycler.scrollToPosition(0);
        } else {
            Toast.makeText(tracksFragment.getActivity(), tracksFragment.getContext().getResources().getString(R.string.no_song_inlist), Toast.LENGTH_SHORT).show();
        }
    }
}
