// Stand-in for the ad-mediation SDK's start-up: it contacts no server and reports at once that
// it has finished, on the main thread, so the app's code that follows start-up runs.
package com.pelnotra.galaxy.samsungplayer.l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class App {
    public static void start(Activity activity, int appId, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(0, "");
            }
        });
    }
}
