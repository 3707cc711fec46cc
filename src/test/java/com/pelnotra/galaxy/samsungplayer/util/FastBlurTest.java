/*
 * Blurs a 60x60 bitmap, black on the left half and white on the right, with blurScaled, then
 * checks that the result is a third of the size and that the pixel on the old border is grey.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastBlurTest {

    @Test
    public void backgroundIsShrunkAndItsEdgesSoftened() {
        Bitmap source = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        Bitmap blurred = FastBlur.blurScaled(source, 3);

        // Factor 3 shrinks 60 to 20, so the black/white border at x 30 lands at x 10.
        assertEquals(20, blurred.getWidth());
        int edge = Color.red(blurred.getPixel(10, 10));
        // Pure black or pure white there would mean no blur took place; any grey strictly between
        // 40 and 215 passes.
        assertTrue("edge should be grey, was " + edge, edge > 40 && edge < 215);
    }
}
