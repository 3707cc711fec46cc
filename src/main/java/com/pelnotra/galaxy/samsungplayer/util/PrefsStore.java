/*
 * Static getters and setters over the one preferences file named by PREFS_NAME. Each call fetches
 * the file through prefs, and every write uses apply, which updates the in-memory values at once
 * and saves to disk in the background. Every read gives a default, so a missing key never fails.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsStore {
    /**
     * Changing this name points every method, and PrefsKeys too, at a new empty file, so all saved
     * settings would read as defaults.
     */
    private static final String PREFS_NAME = "music_player_prefs";
    private static final String KEY_RATED = "IS_RATED";
    private static final String KEY_RATE_COUNTER = "RATE_COUNTER";
    private static final String KEY_RATE_THRESHOLD = "RATE_DIALOG_THRESHOLD";
    private static final String KEY_NUMBER_SHOW_NO_ADS = "NUMBER_SHOW_NO_ADS";
    private static final String KEY_LATER_UPDATE_TIME = "TIME_CLICK_LATER_UPDATE";
    private static final String KEY_FAVORITE_PLAYLIST_ID = "FAVORITE_PLAYLIST_ID";
    private static final String KEY_NEED_SHOW_ADS = "NEED_SHOW_ADS";
    private static final String KEY_EQUALIZER_ENABLED = "EQUALIZER_ENABLED";
    private static final String KEY_REFERRER = "REFERRER";

    /**
     * Package-private so that PrefsKeys can keep its flag in the same file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean(KEY_RATED, false);
    }

    /** Starts the counter at 0 unless it already counts. */
    public static void initRateCounter(Context context) {
        // contains keeps an existing count from being reset to 0 on repeated calls.
        if (!prefs(context).contains(KEY_RATE_COUNTER)) {
            prefs(context).edit().putLong(KEY_RATE_COUNTER, 0).apply();
        }
    }

    public static void increaseRateCounter(Context context) {
        // Reads the stored count (0 if absent) and writes it plus one, so 3 becomes 4.
        prefs(context).edit().putLong(KEY_RATE_COUNTER, prefs(context).getLong(KEY_RATE_COUNTER, 0) + 1).apply();
    }

    /** The back from the equalizer counts in the same rate counter. */
    public static void incrementNumberBackRate(Context context) {
        increaseRateCounter(context);
    }

    public static void setRateDialogThreshold(Context context, long threshold) {
        prefs(context).edit().putLong(KEY_RATE_THRESHOLD, threshold).apply();
    }

    public static long getNumberShowNoAds(Context context) {
        // The default 5 applies until setNumberShowNoAds stores a value.
        return prefs(context).getLong(KEY_NUMBER_SHOW_NO_ADS, 5);
    }

    public static void setNumberShowNoAds(Context context, long number) {
        prefs(context).edit().putLong(KEY_NUMBER_SHOW_NO_ADS, number).apply();
    }

    /** Time (ms) when "later" was chosen on the optional update dialog; 0 if never. */
    public static long getLastUpdateDialogTime(Context context) {
        return prefs(context).getLong(KEY_LATER_UPDATE_TIME, 0);
    }

    public static void setTimeClickLaterUpdate(Context context, long time) {
        prefs(context).edit().putLong(KEY_LATER_UPDATE_TIME, time).apply();
    }

    /** Id of the favourites playlist, -1 while there is none. */
    public static long getFavoritePlaylistId(Context context) {
        return prefs(context).getLong(KEY_FAVORITE_PLAYLIST_ID, -1);
    }

    public static long getFavouritePlaylistId(Context context) {
        // Returns the same value as getFavoritePlaylistId under the other spelling.
        return getFavoritePlaylistId(context);
    }

    public static void setFavoritePlaylistId(Context context, long playlistId) {
        prefs(context).edit().putLong(KEY_FAVORITE_PLAYLIST_ID, playlistId).apply();
    }

    public static void setNeedShowAds(Context context, boolean needShowAds) {
        prefs(context).edit().putBoolean(KEY_NEED_SHOW_ADS, needShowAds).apply();
    }

    public static boolean isEqualizerEnabled(Context context) {
        return prefs(context).getBoolean(KEY_EQUALIZER_ENABLED, false);
    }

    public static void setEqualizerEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_EQUALIZER_ENABLED, enabled).apply();
    }

    public static String getReferrer(Context context) {
        return prefs(context).getString(KEY_REFERRER, "");
    }

    public static void putIntPreference(Context context, String key, int value) {
        // The key comes from the caller and shares this file with the keys above; the value is
        // stored as an int, so reading that key with getLong fails.
        prefs(context).edit().putInt(key, value).apply();
    }
}
