/*
 * Checks two AudioUtils helpers: network detection when no network is active, and the album-art
 * content URI built from an album id.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioUtilsTest {

    @Test
    public void withoutANetworkTheTabsTakeTheOfflinePath() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network info is how the shadow ConnectivityManager models being offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AudioUtils.isNetworkConnected(context));
    }

    @Test
    public void albumArtIsFoundUnderTheAlbumId() {
        // The album id is appended to the albumart path: 7 gives .../albumart/7.
        assertEquals("content://media/external/audio/albumart/7", AudioUtils.getAlbumArtUri(7).toString());
    }
}
