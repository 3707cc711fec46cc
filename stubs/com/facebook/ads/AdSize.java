// Stand-in for Facebook Audience Network's AdSize.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only this one size exists in this stub; the library offers several.
     */
    BANNER_HEIGHT_50
}
