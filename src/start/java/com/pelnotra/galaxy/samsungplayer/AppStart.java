/*
 * Drives the app's launch under Robolectric in native graphics mode on a 360 by 640 dp screen. The
 * catalog rows both fill the media store and give ShadowMediaPlayer a duration for each data path.
 * The launcher activity is then built and its permission request answered, and the looper clock is
 * advanced until the splash starts the next activity. That activity is built and run the same way,
 * and its decor view is finally drawn into a bitmap.
 */
package com.pelnotra.galaxy.samsungplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.stubs.MediaCatalog;
import com.pelnotra.galaxy.samsungplayer.stubs.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's start in its host, Robolectric, doing what a device does before and around a launch:
 * it fills the media store from a song catalog (-Dcatalog, stubs/catalog.tsv by default), tells the
 * MediaPlayer those songs, offers the audio effects, starts the launcher activity, grants the
 * storage permission when asked, lets the splash hand over, and writes a screenshot of the main
 * screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is registered under the media authority before the catalog is loaded
        // through the application's content resolver.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String[] song : MediaCatalog.load(app.getContentResolver(),
                Paths.get(System.getProperty("catalog", "stubs/catalog.tsv")))) {
            // Column 0 is the data path and column 4 the duration in milliseconds, trimmed of
            // stray spaces; a value that is not a number throws and ends the run. The second
            // argument sets no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song[0]),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(song[4].trim()), 0));
        }
        offerEffect(AudioEffect.EFFECT_TYPE_EQUALIZER, "Equalizer");
        offerEffect(AudioEffect.EFFECT_TYPE_BASS_BOOST, "Bass Boost");
        offerEffect(AudioEffect.EFFECT_TYPE_VIRTUALIZER, "Virtualizer");

        // The launcher activity's class comes from the manifest through the package manager;
        // without one the intent is null and the run fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        grantWhenAsked(splash);
        // The main looper does not run on its own, so the splash's delayed handover happens only
        // when its clock is advanced, and two seconds must cover that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        grantWhenAsked(main);
        // Each pass sleeps 50 ms of real time so background threads can post their results, then
        // advances the looper 100 ms to run them: 6 seconds of app time in about 3 real seconds.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream throws.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen screenshot: " + png.getAbsolutePath());
    }

    /** Answers a storage permission request as a user who allows it. */
    private static void grantWhenAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            // Whatever permissions were last requested are granted in the shadow application, so
            // later permission checks pass, and are reported as granted to the callback; only the
            // last request is answered.
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    private static void offerEffect(UUID type, String name) {
        // Each effect gets a random UUID of its own, while its type UUID is the platform's
        // constant for that kind of effect.
        ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(type.toString(), UUID.randomUUID().toString(),
                AudioEffect.EFFECT_INSERT, name, "host"));
    }
}
