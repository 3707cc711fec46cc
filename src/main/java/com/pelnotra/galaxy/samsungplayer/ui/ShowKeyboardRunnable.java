/*
 * Focuses the name field of the create-playlist dialog and asks the input method manager to show
 * the soft keyboard for it.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.galaxy.samsungplayer.dialog.CreatePlaylistDialog;

class ShowKeyboardRunnable implements Runnable {

    final MainActivity activity;
    final CreatePlaylistDialog dialog;

    ShowKeyboardRunnable(MainActivity activity, CreatePlaylistDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The field must be focusable and hold focus before showSoftInput, which acts on the
        // focused view.
        dialog.getNameEditText().setFocusableInTouchMode(true);
        dialog.getNameEditText().setFocusable(true);
        dialog.getNameEditText().requestFocus();
        InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the field then gets focus but no keyboard appears.
        if (imgr != null) {
            imgr.showSoftInput(dialog.getNameEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
