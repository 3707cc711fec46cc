/*
 * Checks how SplashAcitivity starts up: it asks for storage, starts MainActivity and finishes two
 * seconds after a grant, and sends a refusal to the app's settings screen. Permission answers are
 * fed in by calling onRequestPermissionsResult directly, and the delay is crossed by moving the
 * main looper's clock forward.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAcitivityTest {

    @Test
    public void asksForStorageAndOpensMainTwoSecondsAfterTheGrant() {
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // The grant is also made in the shadow, so any later permission check by the activity
        // agrees with the result passed in.
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // At 1900 ms nothing has started; the next 100 ms reach the 2000 ms mark, and then
        // MainActivity is the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedForGoodOpensTheAppSettings() {
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Nothing is granted here, and a single DENIED leads to the settings intent, started for a
        // result with request code 100.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(100, settings.requestCode);
        // Going to settings does not finish the splash.
        assertFalse(splash.isFinishing());
    }
}
