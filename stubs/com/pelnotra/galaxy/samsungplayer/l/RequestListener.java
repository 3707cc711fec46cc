// Stand-in for the ad-mediation SDK's start callback (no ad service is rebuilt here).
package com.pelnotra.galaxy.samsungplayer.l;

public interface RequestListener {
    void onFinish(int id, String data);
}
