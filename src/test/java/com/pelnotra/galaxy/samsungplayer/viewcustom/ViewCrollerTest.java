/*
 * Sends synthetic touches to a 200x200 ViewCroller knob and records its listener's opened, value
 * and closed events, including after setCanChange(false) turns changes off.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.pelnotra.galaxy.samsungplayer.listeners.ViewCrollerListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewCrollerTest {

    private static void touch(ViewCroller croller, int action, float x, float y) {
        // Each event goes through dispatchTouchEvent, so the view's own touch handling runs, and
        // is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        croller.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void turningTheKnobReportsItsValueOnlyWhileItMayChange() {
        final List<String> events = new ArrayList<>();
        ViewCroller croller = new ViewCroller(RuntimeEnvironment.getApplication());
        // A 200x200 layout puts the centre at (100, 100), the point from which the touch angles
        // are measured.
        croller.layout(0, 0, 200, 200);
        croller.setOnCrollerChangeListener(new ViewCrollerListener() {
            public void onCrollerClosed(ViewCroller viewCroller) { events.add("closed"); }
            public void onCrollerOpened(ViewCroller viewCroller) { events.add("opened"); }
            public void onCrollerScrolled(ViewCroller viewCroller, int value) { events.add("value " + value); }
        });

        // Left edge is 90 degrees from the bottom: (90 - 30) / 300 of 40 = 8; the top is 20
        touch(croller, MotionEvent.ACTION_DOWN, 0, 100);
        // The top is 180 degrees from the bottom: (180 - 30) / 300 of 40 = 20.
        touch(croller, MotionEvent.ACTION_MOVE, 100, 0);
        // The same point again gives the same value, and the log holds a single "value 20", so an
        // unchanged value is not reported twice.
        touch(croller, MotionEvent.ACTION_MOVE, 100, 0);
        touch(croller, MotionEvent.ACTION_UP, 100, 0);
        croller.setCanChange(false);
        // With changes off, a press at the right edge adds no opened, value or closed event.
        touch(croller, MotionEvent.ACTION_DOWN, 200, 100);
        touch(croller, MotionEvent.ACTION_UP, 200, 100);

        assertEquals(List.of("opened", "value 8", "value 20", "closed"), events);
    }
}
