/*
 * Gives the all-songs search field focus and asks the input method to show the soft keyboard for
 * it.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final AllSongsFragment fragment;

    ShowKeyboardRunnable(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The field is made focusable in touch mode and focused first, because showSoftInput is
        // asked for this specific view.
        fragment.searchEdit.setFocusableInTouchMode(true);
        fragment.searchEdit.setFocusable(true);
        fragment.searchEdit.requestFocus();
        // getActivity is dereferenced directly, so this must run while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.showSoftInput(fragment.searchEdit, InputMethodManager.SHOW_IMPLICIT);
    }

}
