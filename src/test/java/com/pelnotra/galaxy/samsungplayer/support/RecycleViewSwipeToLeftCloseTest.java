/*
 * Checks that the swipe-to-close list calls its close listener once for each leftward swipe and
 * never for a tap. Each touch is built at a height of 100 and sent through dispatchTouchEvent, so
 * the list's own touch handling decides when to close.
 */
package com.pelnotra.galaxy.samsungplayer.support;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecycleViewSwipeToLeftCloseTest {
    /**
     * The anonymous listener increments this count. JUnit makes a new test instance for each
     * method, so it starts at zero.
     */
    private int closes;

    private static void touch(RecycleViewSwipeToLeftClose list, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 100, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void eachLeftSwipeClosesOnceAndATapNever() {
        RecycleViewSwipeToLeftClose list = new RecycleViewSwipeToLeftClose(RuntimeEnvironment.getApplication());
        list.setmListenerClose(new SwipeCloseListener() {
            public void onSwipeClose() { closes++; }
        });

        touch(list, MotionEvent.ACTION_DOWN, 300);
        touch(list, MotionEvent.ACTION_MOVE, 200);
        touch(list, MotionEvent.ACTION_MOVE, 100);
        // Two moves in one gesture still count as a single close.
        touch(list, MotionEvent.ACTION_UP, 100);
        assertEquals(1, closes);

        touch(list, MotionEvent.ACTION_DOWN, 300);
        touch(list, MotionEvent.ACTION_UP, 300);
        assertEquals(1, closes);

        touch(list, MotionEvent.ACTION_DOWN, 300);
        // A swipe made of a single move also closes, which brings the count to 2.
        touch(list, MotionEvent.ACTION_MOVE, 100);
        touch(list, MotionEvent.ACTION_UP, 100);
        assertEquals(2, closes);
    }
}
