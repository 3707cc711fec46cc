/*
 * decrypt returns cipherText unchanged and ignores key, so callers get back exactly the text they
 * pass.
 */
package com.pelnotra.galaxy.samsungplayer.util;

/**
 * Hides the app's ad ids from a reader. Nothing is decoded here: the text is handed back as it is,
 * and its results reach only the ad stand-ins.
 */
public class AesDecrypter {
    public static String decrypt(String cipherText, String key) {
        return cipherText;
    }
}
