/*
 * Runs AdController's launch and in-app ad sequences with a Recorder that logs each callback as a
 * string, then compares the logs. setUp builds a plain Activity and clears AdController's static
 * state and the stored keys for the launch and for the "ads_in_app" placement, because that state
 * outlives one test. Each step idles the main looper before the log is read.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    static class Recorder implements AdCallback {
        final List<String> events = new ArrayList<>();

        public void onAdClosed(Activity activity) { events.add("closed"); }
        public void onAdDisplayed(Activity activity, String name) { events.add("displayed " + name); }
        public void onAdShown(Activity activity) { events.add("shown"); }
        public void onAdsFinished() { events.add("finished"); }
    }

    private Activity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController.reset();
        AdController.clearState(AdController.runAppKey);
        AdController.clearState("ads_in_app");
    }

    @Test
    public void launchWithoutAnAdEndsTheLaunchSequence() {
        // With no ad to show, the launch still reports shown and then closed before finished, so
        // whatever waits on the launch can go on.
        AdController.init(activity, 91, true, recorder);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("shown", "closed", "finished"), recorder.events);
    }

    @Test
    public void screenWaitingForAnAdGoesOnWhenNoneComes() {
        AdController.init(activity, 91, true, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        // The launch events are cleared so that only the in-app sequence is compared.
        recorder.events.clear();

        AdController.loadAd(activity, "ads_in_app");
        AdController.showAd(activity, "ads_in_app");
        shadowOf(Looper.getMainLooper()).idle();

        // An in-app request with no ad still ends in displayed, carrying its placement name.
        assertEquals(List.of("shown", "closed", "displayed ads_in_app"), recorder.events);
    }
}
