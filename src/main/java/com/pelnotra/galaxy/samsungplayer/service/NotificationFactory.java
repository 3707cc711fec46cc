/*
 * Builds the base notification for a song. It registers the channel on Android O and later, then
 * returns a builder with the song's title and artist, an intent that opens the main screen, the
 * given large icon, and a delete intent that sends a stop media button. The callers in
 * MusicPlayerService add the actions and style, then post it.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.PlaybackStateCompat;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

public class NotificationFactory {
    public static NotificationCompat.Builder buildNotification(Context context, SongsMusicStructEnity item, Bitmap bitmap) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registered on every call with no sound and no badge, public on the lock screen; the
            // system keeps one channel per id.
            NotificationChannel mChannel = new NotificationChannel("Music Player", "Music Player", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setSound(null, null);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setShowBadge(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back a running MainActivity instead of stacking a new
        // one, and NEW_TASK allows starting it from outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT with the fixed request code 100 reuses one pending intent and
        // replaces its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(context, "Music Player")
                .setContentTitle(item.getNameSong())
                .setContentText(item.getNameArtist())
                .setSubText("Music Player")
                .setChannelId("Music Player")
                .setSmallIcon(R.drawable.ico_mini_ico_noti)
                .setContentIntent(pendingIntent)
                .setLargeIcon(bitmap)
                .setVibrate(null)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                ;
    }
}
