/*
 * Single SQLite helper for the play history: recordPlay rewrites a song's row, and
 * queryRecentSongs reads the ids newest first by row id.
 */
package com.pelnotra.galaxy.samsungplayer.uiprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's "recently played" store: one row per song id, the latest play last.
 */
public class RecentlyPlayedProvider extends SQLiteOpenHelper {

    private static RecentlyPlayedProvider instance;

    private final Context context;

    private RecentlyPlayedProvider(Context context) {
        super(context, "recently_played.db", null, 1);
        this.context = context;
    }

    public static synchronized RecentlyPlayedProvider getInstance(Context context) {
        // Rebuilt only when the application context differs, so every activity shares one
        // instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RecentlyPlayedProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so each new row gets a larger _id than any earlier
        // one, and that is what gives the order.
        db.execSQL("CREATE TABLE recent (_id INTEGER PRIMARY KEY AUTOINCREMENT, songid INTEGER UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Moves the song to the front of the history.
     */
    public void recordPlay(Long songId) {
        ContentValues values = new ContentValues();
        values.put("songid", songId);
        // CONFLICT_REPLACE deletes the song's old row and inserts a new one: after plays of A (_id
        // 1), B (2) and A again, A gets _id 3 and comes before B.
        getWritableDatabase().insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The song ids in column "songid", the latest first.
     */
    public Cursor queryRecentSongs(String limit) {
        // A null limit gives no LIMIT clause and returns the whole history.
        return getReadableDatabase().query("recent", new String[] {"songid"}, null, null, null, null,
                "_id DESC", limit);
    }
}
