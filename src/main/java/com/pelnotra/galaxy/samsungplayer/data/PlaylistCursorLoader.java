/*
 * Turns the song ids stored by the most-played and recently-played providers into a cursor over
 * media-store songs. It does this through an "_id IN (...)" selection passed to the querySongs
 * inherited from SongCursorLoader. queryPlaylist picks the provider by playlist type, and each
 * query closes its raw provider cursor once the id list is built.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pelnotra.galaxy.samsungplayer.uiprovider.RecentlyPlayedProvider;
import com.pelnotra.galaxy.samsungplayer.uiprovider.MostPlayedProvider;

public class PlaylistCursorLoader extends SongCursorLoader {

	public static Cursor queryPlaylist(Context context, PlaylistType playlistType) {
		// Stays null for a null type.
		Cursor returnCursor = null;
		if (playlistType == PlaylistType.MostPlayed) {
			returnCursor = queryMostPlayed(context);
		} else if (playlistType == PlaylistType.RecentlyPlayed) {
			returnCursor = queryRecentlyPlayed(context);
		}
		return returnCursor;
	}

	private final static FilteredCursor queryMostPlayed(Context context) {
		final Cursor rawcursor = MostPlayedProvider.getInstance(context).queryTopSongs(50);
		
		try {
			// The raw cursor is closed in the finally block after its ids have been copied.
			return rawcursor == null ? null : buildIdCursor(context, rawcursor, rawcursor.getColumnIndex("songid"));
		} finally {
			if (rawcursor != null) {
				rawcursor.close();
			}
		}
	}

	// Collects the song ids of the given cursor into an "_id IN (...)" query
	private final static FilteredCursor buildIdCursor(Context context, Cursor cursor, int idIndex) {
		// A null or empty provider cursor gives null, so no query with an empty IN list is made.
		if (cursor == null || !cursor.moveToFirst()) {
			return null;
		}
		final StringBuilder selection = new StringBuilder();
		selection.append(MediaStore.Audio.AudioColumns._ID);
		selection.append(" IN (");
		// Holds ids in raw-cursor order, indexed by position. For example, rows 42, 7 and 19 give
		// "_id IN (42,7,19)" and [42, 7, 19], which go with the song cursor to FilteredCursor.
		final long[] trackListTmp = new long[cursor.getCount()];
		long id = cursor.getLong(idIndex);
		selection.append(id);
		trackListTmp[cursor.getPosition()] = id;
		while (cursor.moveToNext()) {
			selection.append(",");
			id = cursor.getLong(idIndex);
			trackListTmp[cursor.getPosition()] = id;
			selection.append(String.valueOf(id));
		}
		selection.append(")");

		final Cursor playCursor = querySongs(context, selection.toString(), null);
		if (playCursor != null) {
			return new FilteredCursor(playCursor, trackListTmp, MediaStore.Audio.Media._ID, null);
		}
		cursor.close();
		return null;
	}

	private final static FilteredCursor queryRecentlyPlayed(Context context) {
		final Cursor rawcursor = RecentlyPlayedProvider.getInstance(context).queryRecentSongs("50");
		try {
			return rawcursor == null ? null : buildIdCursor(context, rawcursor, rawcursor.getColumnIndex("songid"));
		} finally {
			if (rawcursor != null) {
				rawcursor.close();
			}
		}
	}
}
