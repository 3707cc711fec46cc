/*
 * Routes media-session commands to MusicPlayerService. Button intents go through
 * onMediaButtonEvent, which debounces them against the service's lastMediaButtonTime and maps
 * next, previous and stop. onPlay and onPause both call the service's toggling play(); onPlay does
 * so only after audio focus is granted. onPlayFromMediaId loads a raw resource synchronously into
 * the shared mediaPlayer. Button and play/pause actions also send an analytics event.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.pelnotra.galaxy.samsungplayer.analytics.Analytics;

import java.io.IOException;

class MediaSessionCallback extends MediaSessionCompat.Callback {

    final MusicPlayerService service;

    MediaSessionCallback(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCommand(String command, Bundle extras,
                          ResultReceiver cb) {
        super.onCommand(command, extras, cb);
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        long thisTime = System.currentTimeMillis();
        // Ignore button events that arrive within 500 ms of the last handled one
        if (thisTime - service.lastMediaButtonTime > 500) {
            // The time is saved before the key is read, so any key within 500 ms is dropped: a
            // press at 1000 followed by one at 1400 handles only the first.
            service.lastMediaButtonTime = thisTime;
            // Other key codes, such as play/pause, get no handling here and are left to the
            // superclass call below.
            KeyEvent mKeyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (mKeyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                Analytics.getInstance(service).sendEvent(service.getApplicationContext(), "Notify View", "Touch button next", "");
                service.playNext();

            } else if (mKeyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                Analytics.getInstance(service).sendEvent(service.getApplicationContext(), "Notify View", "Touch button previous", "");
                service.skipPrevious();

            } else if (mKeyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
                Analytics.getInstance(service).sendEvent(service.getApplicationContext(), "Notify View", "Touch Close notify", "");
                service.stop();
                service.stopSelf();
            }
        }
        // The superclass runs for every event, debounced or not, and may dispatch play or pause
        // keys to onPlay or onPause.
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        service.play();
        Analytics.getInstance(service).sendEvent(service.getApplicationContext(), "Notify View", "Touch button Play/Pause", "");
    }

    @Override
    public void onPlay() {
        super.onPlay();
        // If focus is refused, the command is dropped and no event is sent.
        if (!service.requestFocus()) {
            return;
        }
        service.play();
        Analytics.getInstance(service).sendEvent(service.getApplicationContext(), "Notify View", "Touch button Play/Pause", "");
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        super.onPlayFromMediaId(mediaId, extras);
        try {
            // The media id must parse as a decimal resource id; a NumberFormatException is not
            // among the exceptions handled below.
            AssetFileDescriptor afd = service.getResources().openRawResourceFd(Integer.parseInt(mediaId));
            if (afd == null) { return; }
            try {
                service.mediaPlayer
                        .setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (IllegalStateException e) {
                service.mediaPlayer.release();
                service.initMediaPlayer();
                service.mediaPlayer
                        .setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
        } catch (IOException ex) {
            // An IOException from opening the resource or setting the source returns before
            // prepare is tried.
            ex.printStackTrace();
            return;
        }
        try {
            // prepare() blocks, so the resource is either ready or has failed before this method
            // returns.
            service.mediaPlayer.prepare();
        } catch (IOException ex) {
            ex.printStackTrace();
            // A resource that cannot be prepared is let go, so the player takes a new source.
            service.mediaPlayer.reset();
        }
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        super.onPrepareFromMediaId(mediaId, extras);
    }

    @Override
    public void onSeekTo(long pos) {
        super.onSeekTo(pos);
    }
}
