/*
 * Handles the later button of the update dialog: it marks the choice in a shared flag, logs an
 * analytics event, closes the dialog and saves the time of the click.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

class LateUpdateListener implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;
    /**
     * One-element array shared with the dialog's dismiss listener so it can tell a button choice
     * from a back press or an outside tap.
     */
    final boolean[] lateHandled;

    LateUpdateListener(MainActivity activity, boolean[] lateHandled) {
        this.activity = activity;
        this.lateHandled = lateHandled;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,  @NonNull DialogAction which) {
        // Set before dismissing so the flag is already true when the dismiss listener checks it.
        lateHandled[0] = true;
        Analytics.getInstance(activity).sendEvent(activity, "Main Screen", "Show dialog update", "Click Late");
        dialog.dismiss();
        PrefsStore.setTimeClickLaterUpdate(activity, System.currentTimeMillis());
    }
}
