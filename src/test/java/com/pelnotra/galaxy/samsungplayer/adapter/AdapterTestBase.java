/*
 * Shared setup for adapter tests: each test gets the fake media store provider and a plain
 * Activity. show() lays a RecyclerView out so that its rows are bound before the helpers read or
 * tap them. The calls list collects the strings that the tests' listeners record.
 */
package com.pelnotra.galaxy.samsungplayer.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.stubs.MediaStoreProvider;
import com.pelnotra.galaxy.samsungplayer.util.ClickThrottle;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Hosts a list adapter in an activity as its screen does, and taps its rows once the app-wide
 * click throttle lets them through.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
    Activity activity;
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        resetClickThrottle();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The throttle is app-wide static state while the clock starts again with each test, so each
     * test starts with a throttle that has seen no click, as the app does.
     */
    @After
    public void resetClickThrottle() throws Exception {
        // The field is static, hence setLong on null; if the field cannot be found,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        Field lastClickTime = ClickThrottle.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // Half of Long.MIN_VALUE keeps now minus this value from overflowing: with a clock at 0
        // the gap is 2^62 ms, longer than any interval.
        lastClickTime.setLong(null, Long.MIN_VALUE / 2);
    }

    RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * Rows are created only by a layout pass, and the fixed 1080 by 4000 pixel size leaves room
     * for every row these tests bind.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps after the app-wide click throttle's interval has passed. */
    static void tap(View view) {
        // Each tap advances the main looper clock by 3 seconds, so taps within a test are 3
        // seconds apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        view.performClick();
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position has no laid-out row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static SongsMusicStructEnity song(long id, String name, String artist) {
        SongsMusicStructEnity song = new SongsMusicStructEnity();
        song.setIdSong(id);
        song.setNameSong(name);
        song.setNameArtist(artist);
        song.setDurationSong(180000L);
        // The added date equals the id, so a higher id counts as added later.
        song.setDate_added(id);
        return song;
    }

    static ArrayList<SongsMusicStructEnity> songs() {
        return new ArrayList<>(Arrays.asList(song(1, "Café del Mar", "Energy 52"),
                song(2, "Halo", "Beyoncé"), song(3, "Yesterday", "The Beatles")));
    }
}
