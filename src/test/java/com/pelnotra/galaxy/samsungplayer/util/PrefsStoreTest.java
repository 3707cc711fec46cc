/*
 * Reads and writes three stored values through PrefsStore and PrefsKeys on the application
 * context: the favourite playlist id, the time the update dialog's later button was tapped, and
 * the first-open flag for the detail tutorial. Robolectric starts each test with empty prefs, so
 * the first reads give the defaults: -1, 0 and true.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritePlaylistIdIsNoneUntilTheCreatedPlaylistIsStored() {
        assertEquals(-1, PrefsStore.getFavouritePlaylistId(context));
        // The setter spelled Favorite and both getter spellings share one stored value, so 42 set
        // through one comes back as 42 from either.
        PrefsStore.setFavoritePlaylistId(context, 42);
        assertEquals(42, PrefsStore.getFavouritePlaylistId(context));
        assertEquals(42, PrefsStore.getFavoritePlaylistId(context));
    }

    @Test
    public void laterOnTheUpdateDialogIsTheTimeTheDialogChecks() {
        assertEquals(0, PrefsStore.getLastUpdateDialogTime(context));
        // The stored time comes back unchanged as the value the update dialog reads.
        PrefsStore.setTimeClickLaterUpdate(context, 123456789L);
        assertEquals(123456789L, PrefsStore.getLastUpdateDialogTime(context));
    }

    @Test
    public void detailTutorialShowsOnlyTheFirstTime() {
        assertTrue(PrefsKeys.isFirstOpenDetail(context));
        // After setFirstOpenDetailDone runs once, the flag stays false.
        PrefsKeys.setFirstOpenDetailDone(context);
        assertFalse(PrefsKeys.isFirstOpenDetail(context));
    }
}
