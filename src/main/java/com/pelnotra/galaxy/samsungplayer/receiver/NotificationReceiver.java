/*
 * Handles two notification actions. CANCEL_ACTION shows a short message, removes the notification
 * and cancels the sleep timer alarm. CONTENT_ACTION opens the main screen.
 */
package com.pelnotra.galaxy.samsungplayer.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelnotra.galaxy.samsungplayer.alarmcontroler.AlarmReceiver;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

public class NotificationReceiver extends BroadcastReceiver {
    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // intent.getAction() must not be null. Any action other than the two checked here is
        // ignored.
        if (action.equals("CANCEL_ACTION")) {
            Toast.makeText(context, "Cancel!", Toast.LENGTH_SHORT).show();
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears the notification posted under id 123.
            mNotificationManager.cancel(123);
            // The sleep timer's alarm, set with request code 100 (SleepTimerSelectionListener).
            new AlarmReceiver().cancelAlarm(context, 100);
        } else if (action.equals("CONTENT_ACTION")) {
            Intent contentIntent = new Intent(context, MainActivity.class);
            // Needed because the activity is started from a receiver's context, which has no task
            // of its own to join.
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(contentIntent);
        }

    }
}
