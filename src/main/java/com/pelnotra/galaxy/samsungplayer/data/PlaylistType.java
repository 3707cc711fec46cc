/*
 * Names the two playlists PlaylistCursorLoader can query.
 */
package com.pelnotra.galaxy.samsungplayer.data;

public enum PlaylistType {

	MostPlayed, RecentlyPlayed

}
