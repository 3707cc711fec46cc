// Stand-in for Facebook Audience Network's Ad (no ad service is rebuilt here).
package com.facebook.ads;

/**
 * This stub declares no methods, unlike the library's Ad, which declares loading and destroying.
 */
public interface Ad {
}
