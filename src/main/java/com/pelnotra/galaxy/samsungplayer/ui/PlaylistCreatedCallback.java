/*
 * Handles the result of creating a playlist: a valid id closes the dialog and opens the song list
 * for the new playlist, while -1 means creation failed, shows a short error toast and leaves the
 * dialog open.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistIdCallback;

class PlaylistCreatedCallback implements PlaylistIdCallback {

    final PlaylistCreateCallback parent;

    PlaylistCreatedCallback(PlaylistCreateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPlaylistCreated(long playlistId) {
        if (playlistId != -1) {
            parent.dialog.dismiss();
            parent.activity.showAllSongs(false, playlistId);
        } else {
            Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.un_created_playlist), Toast.LENGTH_SHORT).show();
        }
    }
}
