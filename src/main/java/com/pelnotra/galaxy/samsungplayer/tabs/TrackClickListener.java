/*
 * Handles a tap on a song row in AllSongsFragment during search mode. It hides the keyboard, moves
 * the selection mark from the previous row to the tapped one and stores the new position under
 * TRACK_POSITION. It then plays the displayed list from that row and tells the fragment's
 * listener. Taps outside search mode, or on the row already selected, are ignored.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.galaxy.samsungplayer.adapter.ItemClickListener;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

class TrackClickListener implements ItemClickListener {
    final AllSongsFragment owner;

    TrackClickListener(AllSongsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int which) {
        if (owner.searchMode && which != owner.currentPosition) {
            Analytics.getInstance(owner.getContext()).sendEvent(owner.getContext(), "Main Screen", "Touch icon search", "Click item");
            // The keyboard is hidden only while the search box is showing.
            if (owner.searchEdit.getVisibility() == View.VISIBLE) {
                InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(owner.searchEdit.getWindowToken(), 0);
            }

            // -1 means no row is selected yet, so there is no previous mark to clear.
            if (owner.currentPosition != -1) {
                owner.songsAdapter.getDisplaySongs().get(owner.currentPosition).setSelected(false);
            }
            owner.currentPosition = which;
            // Stores the index within the displayed list, which in search mode is the filtered
            // list.
            PrefsStore.putIntPreference(owner.hostContext, "TRACK_POSITION", owner.currentPosition);
            owner.songsAdapter.getDisplaySongs().get(owner.currentPosition).setSelected(true);

            // Redraws the rows so both the cleared and the new selection mark show.
            owner.songsAdapter.notifyDataSetChanged();
            if (owner.songsAdapter.getDisplaySongs() != null) {
                owner.playSong(owner.songsAdapter.getDisplaySongs(), which);
            }
            if (owner.listener != null) {
                // Reports the current search mode, which is always true on this path.
                owner.listener.onStateChanged(owner.searchMode);
            }
        }
    }
}
