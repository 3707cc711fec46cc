/*
 * Handles the update button of the update dialog: it sets the shared handled flag, logs the click,
 * closes the dialog and opens the store listing.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class UpdateConfirmListener implements MaterialDialog.SingleButtonCallback {

    final MainActivity activity;
    final boolean[] updateHandled;

    UpdateConfirmListener(MainActivity activity, boolean[] updateHandled) {
        this.activity = activity;
        this.updateHandled = updateHandled;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,  @NonNull DialogAction which) {
        // Set before dismissing so the dismiss listener sharing this one-element array does not
        // log the close as a back press or an outside tap.
        updateHandled[0] = true;
        Analytics.getInstance(activity).sendEvent(activity, "Main Screen", "Show dialog update", "Click Update");
        dialog.dismiss();
        activity.openStoreListing();
    }
}
