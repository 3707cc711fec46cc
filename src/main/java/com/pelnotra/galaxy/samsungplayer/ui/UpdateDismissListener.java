/*
 * Dismiss handler for an update dialog that tracks only the update button: it logs the close
 * unless that button set the shared flag, then finishes the activity however the dialog was
 * closed.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.content.DialogInterface;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class UpdateDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;
    final boolean[] updateHandled;

    UpdateDismissListener(MainActivity activity, boolean[] updateHandled) {
        this.activity = activity;
        this.updateHandled = updateHandled;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!updateHandled[0]) {
            Analytics.getInstance(activity).sendEvent(activity, "Main Screen", "Show dialog update", "Click outSize or Back button");
        }
        activity.finish();
    }
}
