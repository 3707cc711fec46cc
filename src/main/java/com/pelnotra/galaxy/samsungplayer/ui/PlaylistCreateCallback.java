/*
 * Handles the create-playlist dialog: cancel closes it, and confirm asks PlaylistSongsManager to
 * create a playlist with the typed name, reporting back through PlaylistCreatedCallback.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import com.pelnotra.galaxy.samsungplayer.dialog.CreatePlaylistDialog;
import com.pelnotra.galaxy.samsungplayer.dialog.CreatePlaylistListener;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistSongsManager;

class PlaylistCreateCallback implements CreatePlaylistListener {

    final MainActivity activity;
    final CreatePlaylistDialog dialog;

    PlaylistCreateCallback(MainActivity activity, CreatePlaylistDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String name) {
        // The dialog stays open here; PlaylistCreatedCallback closes it only after creation
        // succeeds.
        PlaylistSongsManager.createPlaylist(activity, name, new PlaylistCreatedCallback(this));
    }
}
