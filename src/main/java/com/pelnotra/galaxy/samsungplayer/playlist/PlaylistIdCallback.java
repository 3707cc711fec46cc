/*
 * Callback for playlist creation, invoked once before createPlaylist returns.
 */
package com.pelnotra.galaxy.samsungplayer.playlist;

/**
 * Receives the id of a new playlist from PlaylistSongsManager.createPlaylist, or -1 when it was
 * not created.
 */
public interface PlaylistIdCallback {

    void onPlaylistCreated(long playlistId);
}
