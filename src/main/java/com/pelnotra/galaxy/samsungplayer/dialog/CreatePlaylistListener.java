/*
 * Receives what CreatePlaylistDialog produced: either a cancel or the typed name.
 */
package com.pelnotra.galaxy.samsungplayer.dialog;

public interface CreatePlaylistListener {
    void onCancel();
    void onConfirm(String name);
}
