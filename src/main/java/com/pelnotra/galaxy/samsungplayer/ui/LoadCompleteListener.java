/*
 * Completion listener for a remote config fetch: on success it activates the fetched values, and
 * in either case it tells the activity whether they were applied.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LoadCompleteListener implements OnCompleteListener<Void> {

    final MainActivity activity;

    LoadCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        boolean success = false;
        if (task.isSuccessful()) {
            activity.remoteConfig.activateFetched();
            success = true;
        }
        // Called on failure too, with false, so the activity continues either way.
        activity.applyRemoteConfig(success);
    }
}
