/*
 * Stand-in for Android's media provider (authority "media"), which Robolectric does not have. It
 * serves, on its own SQLite database, the MediaStore audio URIs that the app reads and writes:
 * audio media, albums and artists derived from the songs, album art files, and playlists with
 * their members. It holds only what is inserted into it. It is not in the manifest: tests and the
 * start code register it for the authority "media".
 */
package com.pelnotra.galaxy.samsungplayer.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {

    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ARTISTS = 4, PLAYLISTS = 5,
            PLAYLIST_ID = 6, MEMBERS = 7, ALBUM_ART = 8;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The volume segment is a wildcard, so internal and external URIs share one set of rows,
        // where the real provider keeps the volumes apart.
        MATCHER.addURI("media", "*/audio/media", MEDIA);
        MATCHER.addURI("media", "*/audio/media/#", MEDIA_ID);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
        MATCHER.addURI("media", "*/audio/artists", ARTISTS);
        MATCHER.addURI("media", "*/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "*/audio/playlists/#", PLAYLIST_ID);
        MATCHER.addURI("media", "*/audio/playlists/#/members", MEMBERS);
        MATCHER.addURI("media", "*/audio/playlists/*/members", MEMBERS);
        MATCHER.addURI("media", "*/audio/albumart/#", ALBUM_ART);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media_store.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Album ids are keyed on the album name alone, so two artists' albums with the
                // same name merge into one album row; the real provider keeps them apart.
                db.execSQL("CREATE TABLE album_keys (_id INTEGER PRIMARY KEY, album TEXT UNIQUE)");
                db.execSQL("CREATE TABLE artist_keys (_id INTEGER PRIMARY KEY, artist TEXT UNIQUE)");
                // is_music defaults to 1, so every inserted song counts as music unless the insert
                // sets it, where a real scan decides this by the file's folder.
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " title TEXT, artist TEXT, album TEXT, album_id INTEGER, artist_id INTEGER,"
                        + " duration INTEGER, is_music INTEGER DEFAULT 1, date_added INTEGER,"
                        + " date_modified INTEGER, album_art TEXT)");
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, MAX(artist) AS artist,"
                        + " MAX(album_art) AS album_art, COUNT(*) AS numsongs FROM audio GROUP BY album_id");
                db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist,"
                        + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                        + " FROM audio GROUP BY artist_id");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " _data TEXT, date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE playlist_map (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
                db.execSQL("CREATE VIEW members AS SELECT m._id AS _id, m.playlist_id, m.audio_id,"
                        + " m.play_order, a._data, a.title, a.artist, a.album, a.album_id, a.artist_id,"
                        + " a.duration, a.is_music, a.date_added, a.date_modified"
                        + " FROM playlist_map m JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(int match) {
        switch (match) {
            case MEDIA: case MEDIA_ID: return "audio";
            case ALBUMS: return "albums";
            case ARTISTS: return "artists";
            case PLAYLISTS: case PLAYLIST_ID: return "playlists";
            case MEMBERS: return "members";
            default: throw new IllegalArgumentException("Unknown uri");
        }
    }

    /** The row id (or playlist id) that the uri names, or null. */
    private static String uriId(int match, Uri uri) {
        if (match == MEDIA_ID || match == PLAYLIST_ID) {
            return uri.getLastPathSegment();
        }
        return match == MEMBERS ? uri.getPathSegments().get(3) : null;
    }

    /** Narrows the selection to the row (or playlist) that the uri names. */
    private static String where(int match, Uri uri, String selection) {
        if (uriId(match, uri) == null) {
            return selection;
        }
        return DatabaseUtils.concatenateWhere(match == MEMBERS ? "playlist_id=?" : "_id=?", selection);
    }

    private static String[] whereArgs(int match, Uri uri, String[] selectionArgs) {
        String id = uriId(match, uri);
        if (id == null || selectionArgs == null) {
            return id == null ? selectionArgs : new String[] {id};
        }
        return DatabaseUtils.appendSelectionArgs(new String[] {id}, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        Cursor cursor = helper.getReadableDatabase().query(table(match), projection, where(match, uri, selection),
                whereArgs(match, uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** The row id of name in a key table, added when new: albums and artists get ids from songs. */
    private static long key(SQLiteDatabase db, String table, String column, String name) {
        ContentValues values = new ContentValues();
        values.put(column, name);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return DatabaseUtils.longForQuery(db, "SELECT _id FROM " + table + " WHERE " + column + " IS ?",
                new String[] {name});
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        long id;
        if (match == MEDIA) {
            values = new ContentValues(values);
            if (!values.containsKey("album_id")) {
                values.put("album_id", key(db, "album_keys", "album", values.getAsString("album")));
            }
            if (!values.containsKey("artist_id")) {
                values.put("artist_id", key(db, "artist_keys", "artist", values.getAsString("artist")));
            }
            id = db.insertOrThrow("audio", null, values);
        } else if (match == PLAYLISTS) {
            id = db.insertOrThrow("playlists", null, values);
        } else if (match == MEMBERS) {
            values = new ContentValues(values);
            values.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
            id = db.insertOrThrow("playlist_map", null, values);
        } else {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        String where = selection == null && uriId(match, uri) == null ? "1" : where(match, uri, selection);
        selectionArgs = whereArgs(match, uri, selectionArgs);
        int count;
        if (match == MEMBERS) {
            count = db.delete("playlist_map", "_id IN (SELECT _id FROM members WHERE " + where + ")", selectionArgs);
        } else if (match == MEDIA || match == MEDIA_ID) {
            db.delete("playlist_map", "audio_id IN (SELECT _id FROM audio WHERE " + where + ")", selectionArgs);
            count = db.delete("audio", where, selectionArgs);
        } else if (match == PLAYLISTS || match == PLAYLIST_ID) {
            db.delete("playlist_map", "playlist_id IN (SELECT _id FROM playlists WHERE " + where + ")", selectionArgs);
            count = db.delete("playlists", where, selectionArgs);
        } else {
            throw new IllegalArgumentException("Cannot delete from " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Any update throws, while the real media provider accepts updates to these rows.
        throw new UnsupportedOperationException("No caller updates the media store");
    }

    @Override
    public String getType(Uri uri) {
        // Always null, where the real provider returns a MIME type for each of these URIs.
        return null;
    }

    /** An album's art: the file named in the album_art column of its songs. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != ALBUM_ART) {
            throw new FileNotFoundException(uri.toString());
        }
        Cursor cursor = helper.getReadableDatabase().query("albums", new String[] {"album_art"},
                "_id=?", new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
