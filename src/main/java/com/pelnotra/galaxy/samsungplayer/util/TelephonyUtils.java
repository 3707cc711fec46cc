/*
 * Looks up the SIM's ISO country code through the telephony service and turns a missing service or
 * a null code into an empty string, so callers never get null.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyUtils {
    /** Country code of the SIM card, or "" when there is none. */
    public static String getSimCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = manager == null ? null : manager.getSimCountryIso();
        return country == null ? "" : country;
    }
}
