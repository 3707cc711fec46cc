/*
 * Logs a close of the update dialog that came from neither the update nor the later button, that
 * is, a back press or a tap outside. Both one-element arrays are shared with those button
 * listeners, which set them before dismissing.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.content.DialogInterface;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;
    final boolean[] updateHandled;
    final boolean[] lateHandled;

    /**
     * The later flag comes before the update flag in the arguments, the reverse of the field
     * order.
     */
    UpdateDialogDismissListener(MainActivity activity, boolean[] lateHandled, boolean[] updateHandled) {
        this.activity = activity;
        this.updateHandled = updateHandled;
        this.lateHandled = lateHandled;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!updateHandled[0] && !lateHandled[0]) {
            Analytics.getInstance(activity).sendEvent(activity, "Main Screen", "Show dialog update", "Click outSize or Back button");
        }
    }
}
