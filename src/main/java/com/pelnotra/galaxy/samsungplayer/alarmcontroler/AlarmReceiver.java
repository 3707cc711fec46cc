/*
 * Implements the sleep timer. setAlarm registers a one-shot RTC_WAKEUP alarm whose PendingIntent
 * broadcasts back to this receiver, and cancelAlarm rebuilds an equal PendingIntent with the same
 * request code to remove it. On delivery, onReceive pauses playback when the service exists and is
 * playing, then always clears the notification.
 */
package com.pelnotra.galaxy.samsungplayer.alarmcontroler;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.Calendar;

/**
 * The sleep timer: setAlarm schedules this receiver with AlarmManager; when it fires, the music
 * stops and the sleep-timer notification (id 123) goes away.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The instance can be null when no service is running. Then only the notification is
        // cleared.
        MusicPlayerService service = MusicPlayerService.getInstance();
        // play() toggles, so a playing service pauses.
        if (service != null && service.isPlayingNow()) {
            service.play();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(123);
    }

    public void setAlarm(Context context, Calendar when, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // set replaces any pending alarm with an equal PendingIntent, so two calls with the same
        // request code keep only the later time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent(context, requestCode));
    }

    public void cancelAlarm(Context context, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intent carries no extras, so the request code alone tells alarms apart. It must
        // equal the code given to setAlarm.
        alarmManager.cancel(alarmIntent(context, requestCode));
    }

    private PendingIntent alarmIntent(Context context, int requestCode) {
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for this component and code rather
        // than making a second one.
        return PendingIntent.getBroadcast(context, requestCode, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
