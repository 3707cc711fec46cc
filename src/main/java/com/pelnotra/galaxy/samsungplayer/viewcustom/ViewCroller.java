/*
 * Draws a round knob and turns touches on it into a whole-number progress from 0 to 40.
 * onTouchEvent passes each down and move position to turnTo, which turns the touch angle into a
 * progress, stores it through setProgress and reports changes to the listener. Down, up and cancel
 * also report the knob opening and closing. onDraw reads progress and the five colour fields,
 * whose setters call invalidate to ask for a redraw. It reuses one Paint, and each drawing step
 * resets that Paint's style and colour.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.galaxy.samsungplayer.listeners.ViewCrollerListener;

/**
 * Round knob of the equalizer. Turning it sets a progress of 0 to 40 along a 300 degree arc that
 * starts 30 degrees right of straight down, and reports it to the ViewCrollerListener.
 */
public class ViewCroller extends View {
    private static final float START_ANGLE = 30;
    private static final float SWEEP_ANGLE = 300;
    private static final int MAX = 40;

    private int progress;
    private boolean canChange = true;
    private ViewCrollerListener listener;

    private int backCircleColor = Color.LTGRAY;
    private int progressPrimaryColor = Color.BLUE;
    private int progressSecondaryColor = Color.WHITE;
    private int indicatorColor = Color.BLUE;
    private int labelColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public ViewCroller(Context context) {
        super(context);
    }

    public ViewCroller(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewCroller(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so no move or up events follow and the
        // listener hears nothing.
        if (!canChange) {
            return false;
        }
        switch (event.getAction()) {
            // Returning true on the down event is what makes the view get the move and up events
            // that follow in the same gesture.
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onCrollerOpened(this);
                }
                turnTo(event.getX(), event.getY());
                return true;

            case MotionEvent.ACTION_MOVE:
                turnTo(event.getX(), event.getY());
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onCrollerClosed(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The angle is measured clockwise from straight down, so touching the left edge gives 90
     * degrees, that is (90 - 30) / 300 of the range.
     */
    private void turnTo(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(getWidth() / 2f - x, y - getHeight() / 2f));
        // atan2 returns values from -180 to 180, so the right half of the knob comes out negative;
        // adding 360 turns the right edge's -90 into 270.
        if (angle < 0) {
            angle += 360;
        }
        int value = (int) Math.round((angle - START_ANGLE) * MAX / SWEEP_ANGLE);
        // Clamping makes the 60 degree gap around straight down snap to an end: 345 degrees gives
        // round(315 * 40 / 300) = 42, held at 40, while 10 degrees gives -3, held at 0.
        value = Math.max(0, Math.min(MAX, value));
        // Only a change reaches the listener, so dragging within one step fires nothing; a direct
        // call to setProgress never notifies and does not clamp.
        if (value != progress) {
            setProgress(value);
            if (listener != null) {
                listener.onCrollerScrolled(this, value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 0.9 factor keeps the stroked arc inside the view, since half of the 0.1-radius
        // stroke lies outside the radius.
        float radius = Math.min(cx, cy) * 0.9f;
        float stroke = radius * 0.1f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backCircleColor);
        canvas.drawCircle(cx, cy, radius * 0.75f, paint);

        // The arc runs clockwise from 90 + 30 degrees in the canvas's angles (0 is to the right)
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressSecondaryColor);
        canvas.drawArc(arcBounds, 90 + START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(progressPrimaryColor);
        // Progress 20 sweeps 300 * 20 / 40 = 150 degrees, half of the full track drawn just before
        // in the secondary colour.
        float sweep = SWEEP_ANGLE * progress / MAX;
        canvas.drawArc(arcBounds, 90 + START_ANGLE, sweep, false, paint);

        // The indicator dot sits at the angle where the progress arc ends but at 0.55 of the
        // radius, inside the 0.75 back circle, and uses the stroke width as its own radius.
        double indicator = Math.toRadians(90 + START_ANGLE + sweep);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indicatorColor);
        canvas.drawCircle(cx + (float) Math.cos(indicator) * radius * 0.55f,
                cy + (float) Math.sin(indicator) * radius * 0.55f, stroke, paint);

        paint.setColor(labelColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.3f);
        // drawText's y is the baseline, so the 0.1-radius offset lowers the digits to sit near the
        // centre.
        canvas.drawText(String.valueOf(progress), cx, cy + radius * 0.1f, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOnCrollerChangeListener(ViewCrollerListener listener) {
        this.listener = listener;
    }

    /**
     * While false the knob ignores touches, as when the equalizer is off.
     */
    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setBackCircleColor(int color) {
        backCircleColor = color;
        invalidate();
    }

    public void setProgressPrimaryColor(int color) {
        progressPrimaryColor = color;
        invalidate();
    }

    public void setProgressSecondaryColor(int color) {
        progressSecondaryColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setLabelColor(int color) {
        labelColor = color;
        invalidate();
    }
}
