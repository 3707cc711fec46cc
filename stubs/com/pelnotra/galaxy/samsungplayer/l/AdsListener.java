// Stand-in for the ad-mediation SDK's callback interface (no ad service is rebuilt here).
package com.pelnotra.galaxy.samsungplayer.l;

public interface AdsListener {
    void onLoaded(String name);

    /** type carries the ad name and name carries the error text. */
    void onError(String type, String name);

    void onDismissed(String name);
}
