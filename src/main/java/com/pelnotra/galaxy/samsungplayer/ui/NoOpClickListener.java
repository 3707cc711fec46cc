/*
 * Click listener that does nothing, so clicks on its view have no effect.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
