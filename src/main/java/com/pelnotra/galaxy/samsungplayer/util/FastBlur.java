/*
 * Shrinks the source, then runs a horizontal and then a vertical box blur over an array of its
 * pixels. Shrinking first cuts the work and also widens the blur relative to the image content.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap for the blurred background: the image is shrunk by the given scale, then box
 * blurred horizontally and vertically.
 */
public class FastBlur {
    private static final int RADIUS = 8;

    public static Bitmap blurScaled(Bitmap source, int scale) {
        // Each side is at least 1 pixel: 1080 x 1920 at scale 8 becomes 135 x 240.
        int width = Math.max(1, source.getWidth() / scale);
        int height = Math.max(1, source.getHeight() / scale);
        // copy returns a mutable ARGB_8888 bitmap, which setPixels below needs.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        boxBlur(pixels, buffer, width, height, 1, width);
        // The second pass reads the first pass's output and writes back into pixels; the arrays
        // swap because a pass must not read pixels it has already written.
        boxBlur(buffer, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its RADIUS neighbours along one direction: lines of length
     * {@code length} whose pixels are {@code step} apart, the lines {@code lineStep} apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges: with radius 8, pixel 0 averages 9 pixels and
                // interior pixels average 17.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int pixel = in[start + k * step];
                    // The unsigned shift keeps alpha in 0 to 255 despite the sign bit.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
