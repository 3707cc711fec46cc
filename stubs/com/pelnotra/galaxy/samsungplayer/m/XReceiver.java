// Stand-in for the ad-mediation SDK's receiver start-up: there is no service behind it, so it
// does nothing.
package com.pelnotra.galaxy.samsungplayer.m;

import android.app.Activity;

public class XReceiver {
    public static void start(Activity activity) {
    }
}
