/*
 * Stores the first-open flag in PrefsStore's file; it reads true until setFirstOpenDetailDone
 * writes false, which then stays until the app data is cleared.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.content.Context;

/**
 * The "first time the detail screen opens" flag, kept beside the other settings in PrefsStore.
 */
public class PrefsKeys {
    private static final String KEY_FIRST_OPEN_DETAIL = "FIRST_OPEN_DETAIL";

    public static boolean isFirstOpenDetail(Context context) {
        return PrefsStore.prefs(context).getBoolean(KEY_FIRST_OPEN_DETAIL, true);
    }

    public static void setFirstOpenDetailDone(Context context) {
        PrefsStore.prefs(context).edit().putBoolean(KEY_FIRST_OPEN_DETAIL, false).apply();
    }
}
