/*
 * Runs the all-songs fragment's song filter when the keyboard's search action is pressed, and
 * leaves other editor actions to default handling.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final AllSongsFragment fragment;

    SearchEditorActionListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView tv, int action, KeyEvent event) {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            fragment.filterSongs();
            // Returning true marks the search action as consumed.
            return true;
        }
        // Returning false lets the text view handle every other action itself.
        return false;
    }

}
