package com.pelnotra.galaxy.samsungplayer.uiprovider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's "recently played" store: one row per song id, the latest play last.
 */
public class ListenerNotifier extends SQLiteOpenHelper {

    private static ListenerNotifier instance;

    private final Context context;

    private ListenerNotifier(Context context) {
        super(context, "recently_played.db", null, 1);
        this.context = context;
    }

    public static synchronized ListenerNotifier getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ListenerNotifier(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recent (_id INTEGER PRIMARY KEY AUTOINCREMENT, songid INTEGER UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Moves the song to the front of the history.
     */
    public void notifySongChanged(Long songId) {
        ContentValues values = new ContentValues();
        values.put("songid", songId);
        getWritableDatabase().insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The song ids in column "songid", the latest first.
     */
    public Cursor queryRecentSongs(String limit) {
        return getReadableDatabase().query("recent", new String[] {"songid"}, null, null, null, null,
                "_id DESC", limit);
    }
}
