/*
 * Static, synchronized click gate shared by all controls; callers ask it before acting on a tap.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.os.SystemClock;

/**
 * One throttle for the whole app: a click within CLICK_INTERVAL_MS of the last allowed one is
 * ignored, whichever control it comes from.
 */
public class ClickThrottle {
    static final long CLICK_INTERVAL_MS = 500;
    /**
     * Starting at -500 lets the first click through even right after boot: at time 100, 100 -
     * (-500) = 600, which is not below 500.
     */
    private static long lastClickTime = -CLICK_INTERVAL_MS;

    public static synchronized boolean shouldAllowClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isClickAllowed() {
        return shouldAllowClick();
    }
}
