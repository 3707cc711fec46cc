/*
 * Callback told when the playlist view has been hidden or detached.
 */
package com.pelnotra.galaxy.samsungplayer.support;

public interface PlaylistCallback {
    public void onHidden();
}
