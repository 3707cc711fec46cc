/*
 * Checks that ClickThrottle's two entry points share one gate: a click let through either one
 * blocks the other until CLICK_INTERVAL_MS has passed.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickThrottleTest {

    @Test
    public void aSecondQuickClickOnAnyControlIsIgnored() {
        assertTrue(ClickThrottle.shouldAllowClick());
        // The activity's controls (isClickAllowed) share the adapters' gate (shouldAllowClick).
        assertFalse(ClickThrottle.isClickAllowed());
        // Under Robolectric, SystemClock.sleep moves the fake clock forward instead of blocking.
        SystemClock.sleep(ClickThrottle.CLICK_INTERVAL_MS);
        assertTrue(ClickThrottle.isClickAllowed());
        assertFalse(ClickThrottle.shouldAllowClick());
    }
}
