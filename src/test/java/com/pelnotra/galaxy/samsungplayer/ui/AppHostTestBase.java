package com.pelnotra.galaxy.samsungplayer.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.stubs.MediaStoreProvider;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * Hosts the app as a device does: songs in the media store stand-in that the MediaPlayer knows,
 * the audio effects offered, MainActivity started with its storage request granted, and the
 * playback service running.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHostTestBase {
    protected static final String[][] SONGS = {
            {"/sdcard/Music/Coastline/Morning Tide.mp3", "Morning Tide", "Blue Harbour", "Coastline"},
            {"/sdcard/Music/Coastline/Salt Wind.mp3", "Salt Wind", "Blue Harbour", "Coastline"},
            {"/sdcard/Music/Letters/Paper Moon.mp3", "Paper Moon", "Nora Vale", "Night Letters"},
    };
    protected Application app;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected ServiceController<MusicPlayerService> service;

    @Before
    public void hostApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        resetClickThrottle();
        AppState.currentFragmentTag = "";
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (int i = 0; i < SONGS.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, SONGS[i][0]);
            values.put(MediaStore.Audio.Media.TITLE, SONGS[i][1]);
            values.put(MediaStore.Audio.Media.ARTIST, SONGS[i][2]);
            values.put(MediaStore.Audio.Media.ALBUM, SONGS[i][3]);
            values.put(MediaStore.Audio.Media.DURATION, 200000 + i * 1000);
            values.put(MediaStore.Audio.Media.DATE_ADDED, 1000 - i);
            values.put(MediaStore.Audio.Media.DATE_MODIFIED, 1000 - i);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONGS[i][0]),
                    new ShadowMediaPlayer.MediaInfo(200000 + i * 1000, 0));
        }
        for (UUID type : new UUID[]{AudioEffect.EFFECT_TYPE_EQUALIZER, AudioEffect.EFFECT_TYPE_BASS_BOOST,
                AudioEffect.EFFECT_TYPE_VIRTUALIZER}) {
            ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(),
                    AudioEffect.EFFECT_INSERT, type.toString(), "host"));
        }
        ContentValues favorites = new ContentValues();
        favorites.put(MediaStore.Audio.Playlists.NAME, app.getString(com.pelnotra.galaxy.samsungplayer.R.string.tab_favorites));
        app.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, favorites); // TEMP
        service = Robolectric.buildService(MusicPlayerService.class).create();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
    }

    @After
    public void stopApp() {
        controller.pause().stop().destroy();
        service.destroy();
        SongEventDispatcher.clearListeners();
    }

    /** The click throttle is app-wide static state; each test starts with one that saw no click. */
    static void resetClickThrottle() throws Exception {
        Field lastClickTime = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, Long.MIN_VALUE / 2);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps once the click throttle's interval has passed, then lets the screen settle. */
    protected static void tap(View view) {
        idle();
        view.performClick();
        idle();
    }

    protected Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the first view showing the text that takes clicks itself or through an ancestor. */
    protected static void tapText(View root, String text) {
        tap(clickableWithText(root, text, null));
    }

    private static View clickableWithText(View view, String text, View clickable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            clickable = view;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String titles(List<SongsMusicStructEnity> songs) {
        StringBuilder titles = new StringBuilder();
        for (SongsMusicStructEnity song : songs) {
            titles.append(titles.length() == 0 ? "" : ",").append(song.getNameSong());
        }
        return titles.toString();
    }
}
