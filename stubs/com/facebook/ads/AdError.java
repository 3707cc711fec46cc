// Stand-in for Facebook Audience Network's AdError: the "no fill" answer of every request here.
package com.facebook.ads;

/**
 * Carries no error code or message here, unlike the library's AdError.
 */
public class AdError {
    static final AdError NO_FILL = new AdError();
}
