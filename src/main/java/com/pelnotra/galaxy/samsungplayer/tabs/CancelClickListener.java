/*
 * Dialog button handler whose click just cancels the dialog, leaving the playlists and their list
 * untouched.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PlaylistsFragment fragment;

    CancelClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
