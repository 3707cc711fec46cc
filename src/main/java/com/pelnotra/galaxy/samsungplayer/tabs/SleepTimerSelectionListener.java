/*
 * Schedules the sleep timer picked in SleepTimerDialog. It closes the dialog, works out the clock
 * time the chosen minutes from now, and registers an alarm at that time through AlarmReceiver. It
 * then posts a notification showing the stop time, with a body tap and a cancel button that send
 * CONTENT_ACTION and CANCEL_ACTION broadcasts. All results go into the playing fragment reached
 * through the menu listener, which must be attached for getActivity and getContext to return
 * non-null.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.alarmcontroler.AlarmReceiver;

import java.util.Calendar;

class SleepTimerSelectionListener implements SleepTimerListener {
    final SleepTimerMenuListener menuListener;
    final SleepTimerDialog dialog;

    SleepTimerSelectionListener(SleepTimerMenuListener listener, SleepTimerDialog dialog) {

        this.menuListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onMinutesSelected(int minutes) {
        dialog.dismiss();

        // Splits the minutes into whole hours and leftover minutes: 75 gives hour 1 and minute 15.
        int hour = minutes / 60;

        int minute = minutes % 60;

        Calendar newDate = Calendar.getInstance();
        int hourNow = newDate.get(Calendar.HOUR_OF_DAY);
        int minuteNow = newDate.get(Calendar.MINUTE);
        int year = newDate.get(Calendar.YEAR);
        int dayOfMonth = newDate.get(Calendar.DAY_OF_MONTH);
        // Month, year and day are set back to their current values, so these three lines leave the
        // date unchanged.
        newDate.set(Calendar.MONTH, (newDate.get(Calendar.MONTH) + 1) - 1);
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Calendar is lenient by default, so values past their range roll over. At 23:50 with 15
        // minutes chosen, minute 65 becomes 00:05 on the next day.
        newDate.set(Calendar.HOUR_OF_DAY, hourNow + hour);
        newDate.set(Calendar.MINUTE, minuteNow + minute);

        // Seconds are zeroed, so the alarm time lies on a whole minute.
        newDate.set(Calendar.SECOND, 0);

        AlarmReceiver mAlarmSender = new AlarmReceiver();
        mAlarmSender.setAlarm(menuListener.owner.getActivity(), newDate, 100);


        menuListener.owner.updateInterval = minutes * 60;
        menuListener.owner.updateInterval = 100;
        // The stop time as HH:mm, such as 00:05 in the example above; it becomes the
        // notification's body text.
        menuListener.owner.statusText = String.format("%02d:%02d", newDate.get(Calendar.HOUR_OF_DAY), newDate.get(Calendar.MINUTE));

        menuListener.owner.notificationBuilder = new NotificationCompat.Builder(menuListener.owner.getActivity())
                .setLargeIcon(BitmapFactory.decodeResource(menuListener.owner.getActivity().getResources(), R.mipmap.icon_192))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(menuListener.owner.getContext().getResources().getString(R.string.app_name) + " Sleep timer")
                .setTicker("Music will be stop at : " + menuListener.owner.getContext().getResources().getString(R.string.str_noty_stop_music))
                .setContentText(menuListener.owner.statusText)
                .setUsesChronometer(true)
                .setSound(null)
                .setAutoCancel(false);
        // Content intent
        Intent _OkIntent = new Intent();
        _OkIntent.setAction("CONTENT_ACTION");
        // The two broadcasts use different request codes, 12345 and 146, so each keeps its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes an existing one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(menuListener.owner.getActivity(), 12345, _OkIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        menuListener.owner.notificationBuilder.setContentIntent(pendingIntent);

        // Cancel button
        Intent _CancelIntent = new Intent();
        _CancelIntent.setAction("CANCEL_ACTION");
        PendingIntent _PendingCancelIntent = PendingIntent.getBroadcast(menuListener.owner.getActivity(), 146, _CancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        menuListener.owner.notificationBuilder.addAction(R.drawable.ic_cancel_noti, menuListener.owner.getContext().getResources().getString(R.string.str_cancel), _PendingCancelIntent);

        menuListener.owner.notificationManager = (NotificationManager) menuListener.owner.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing id 123 replaces an earlier sleep timer notification rather than adding a second
        // one.
        menuListener.owner.notificationManager.notify(123, menuListener.owner.notificationBuilder.build());
    }
}
