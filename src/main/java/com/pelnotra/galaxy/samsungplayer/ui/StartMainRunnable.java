/*
 * Opens the main activity from the splash screen and then finishes the splash so it is removed
 * from the back stack.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.content.Intent;

class StartMainRunnable implements Runnable {

    final SplashAcitivity splashActivity;

    StartMainRunnable(SplashAcitivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
