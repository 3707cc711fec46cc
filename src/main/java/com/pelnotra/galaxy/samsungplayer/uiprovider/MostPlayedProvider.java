/*
 * Single SQLite helper for play counts: recordPlay raises a song's counter, and queryTopSongs
 * returns the ids with the highest counts.
 */
package com.pelnotra.galaxy.samsungplayer.uiprovider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's play counts: one row per song id with the number of times it was played.
 */
public class MostPlayedProvider extends SQLiteOpenHelper {

    private static MostPlayedProvider instance;

    private final Context context;

    private MostPlayedProvider(Context context) {
        super(context, "most_played.db", null, 1);
        this.context = context;
    }

    public static synchronized MostPlayedProvider getInstance(Context context) {
        // The stored context is the application context, so calls from any activity reuse one
        // instance; it is rebuilt only if the application context differs.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MostPlayedProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // songid as the primary key keeps one row per song, which recordPlay relies on.
        db.execSQL("CREATE TABLE playcount (songid INTEGER PRIMARY KEY, playcount INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void recordPlay(Long songId) {
        SQLiteDatabase db = getWritableDatabase();
        // On the first play the insert adds a row with 0 and the update makes it 1; later plays
        // skip the insert and add 1, giving 2, 3 and so on.
        db.execSQL("INSERT OR IGNORE INTO playcount (songid, playcount) VALUES (?, 0)", new Object[] {songId});
        db.execSQL("UPDATE playcount SET playcount = playcount + 1 WHERE songid = ?", new Object[] {songId});
    }

    /**
     * The song ids in column "songid", the most played first.
     */
    public Cursor queryTopSongs(int limit) {
        // limit becomes the SQL LIMIT text; songs with equal counts come back in no set order.
        return getReadableDatabase().query("playcount", new String[] {"songid"}, null, null, null, null,
                "playcount DESC", String.valueOf(limit));
    }
}
