package com.pelnotra.galaxy.samsungplayer.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that reports a left swipe through its SwipeCloseListener and still scrolls
 * normally.
 */
public class RecycleViewSwipeToLeftClose extends RecyclerView {
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private boolean swipeEnabled = true;
    private int touchState = 3;
    private SwipeCloseListener closeListener;

    public RecycleViewSwipeToLeftClose(Context context) {
        super(context);
    }

    public RecycleViewSwipeToLeftClose(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewSwipeToLeftClose(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        super.addOnScrollListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState = 0;
                downX = ev.getX();
                downY = ev.getY();
                // A tap has no move, so the last gesture's move point must not count
                moveX = downX;
                moveY = downY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = 1;

                // A mostly horizontal swipe to the left closes the list
                if (Math.abs(moveY - downY) < 70 && downX - moveX > 60 && swipeEnabled) {
                    if (closeListener != null) {
                        closeListener.onSwipeClose();
                        swipeEnabled = true;
                        // Returning false stops dispatch here, so the list itself does not get
                        // this event.
                        return false;
                    }

                    swipeEnabled = true;
                }

                swipeEnabled = true;
                break;

            case MotionEvent.ACTION_MOVE:
                touchState = 2;
                moveX = ev.getX();
                moveY = ev.getY();

                // Same test as on release, so a swipe usually closes during the move. Returning
                // false keeps that move from reaching the list. The swipe stays disabled until
                // the release, so one swipe closes once.
                if (Math.abs(moveY - downY) < 70 && downX - moveX > 60 && swipeEnabled) {
                    if (closeListener != null) {
                        closeListener.onSwipeClose();
                        swipeEnabled = false;
                        return false;
                    }

                    swipeEnabled = true;
                }

                // Too much vertical movement: treat the gesture as a scroll, not a close swipe
                if (Math.abs(moveY - downY) > 70) {
                    swipeEnabled = false;
                }
                break;

        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent whichEvent) {
        return super.onTouchEvent(whichEvent);
    }

    public void setmListenerClose(SwipeCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
