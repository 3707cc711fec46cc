/*
 * Host callback invoked when the user asks to create a playlist.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

public interface PlaylistChangeListener {
    void onCreatePlaylistClick();
}
