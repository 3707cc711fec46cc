/*
 * Draws blockNumber rectangles side by side in the paint colour, which is white by default, each
 * rising from the bottom padding edge to the height held by its VuMeterSmoother. Each onDraw gives
 * settled blocks new random targets while playing, moves every block one step and schedules the
 * next frame itself, so the animation is driven from onDraw alone. pause and resume only change
 * the playing flag and the block heights or targets, then call invalidate to restart the frame
 * loop.
 */
package com.pelnotra.galaxy.samsungplayer.support.vumeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Now-playing bars: while playing, each block moves toward a new random height at the set speed
 * (one VuMeterSmoother per block) and the view redraws about 60 times a second. When paused the
 * blocks sink to the bottom and the redrawing stops.
 */
public class VuMeterView extends View {
    /**
     * Milliseconds between the frames that onDraw posts for itself.
     */
    private static final long FRAME_DELAY = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int blockNumber = 3;
    private float blockSpacing;
    /**
     * Each new VuMeterSmoother is built with this value, so changing it means rebuilding the
     * blocks.
     */
    private int speed = 1;
    /**
     * Starts true, so a new view animates from its first draw.
     */
    private boolean playing = true;
    private VuMeterSmoother[] blocks;

    public VuMeterView(Context context) {
        super(context);
        init();
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VuMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        blocks = newBlocks();
    }

    private VuMeterSmoother[] newBlocks() {
        VuMeterSmoother[] created = new VuMeterSmoother[blockNumber];
        for (int i = 0; i < blockNumber; i++) {
            // Each block gets the current speed; rebuilding in setBlockNumber or setSpeed drops
            // the old heights.
            created[i] = new VuMeterSmoother(speed, 0);
        }
        return created;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Spacing sits only between blocks: width 100, spacing 5 and 3 blocks give (100 - 10) / 3
        // = 30, so the blocks start at 0, 35 and 70 and the last ends at 100.
        float blockWidth = (width - blockSpacing * (blockNumber - 1)) / blockNumber;
        boolean moving = false;
        for (int i = 0; i < blocks.length; i++) {
            VuMeterSmoother block = blocks[i];
            if (playing && block.isSettled()) {
                // nextInt(height + 1) gives 0 to height inclusive, so a block can reach the full
                // inner height.
                block.setTarget(random.nextInt(height + 1));
            }
            block.advance();
            // While playing, moving stays true and frames never stop; once paused, frames continue
            // only until every block reports settled.
            moving |= !block.isSettled() || playing;
            float left = getPaddingLeft() + i * (blockWidth + blockSpacing);
            float bottom = getPaddingTop() + height;
            canvas.drawRect(left, bottom - block.getCurrent(), left + blockWidth, bottom, paint);
        }
        if (moving) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
        blocks = newBlocks();
        invalidate();
    }

    public void setBlockSpacing(float blockSpacing) {
        this.blockSpacing = blockSpacing;
        invalidate();
    }

    /**
     * Pixels a block moves per frame.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
        blocks = newBlocks();
        invalidate();
    }

    /**
     * Starts the bars. Without animation each block jumps straight to its first height.
     */
    public void resume(boolean withAnimation) {
        playing = true;
        if (!withAnimation) {
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            for (VuMeterSmoother block : blocks) {
                // Math.max keeps the bound at least 1, so a view with no height yet gets 0 instead
                // of an error from nextInt.
                block.setCurrent(random.nextInt(Math.max(height, 0) + 1));
            }
        }
        invalidate();
    }

    /**
     * Stops the bars; with animation they sink to the bottom, otherwise they drop at once.
     */
    public void pause(boolean withAnimation) {
        playing = false;
        for (VuMeterSmoother block : blocks) {
            if (withAnimation) {
                // Target 0 lets onDraw lower the block step by step, and since playing is already
                // false no new target replaces it.
                block.setTarget(0);
            } else {
                block.setCurrent(0);
            }
        }
        invalidate();
    }

    /**
     * The bars move for the song that is playing and rest otherwise.
     */
    public void setPlaying(boolean playing) {
        if (playing) {
            resume(true);
        } else {
            pause(true);
        }
    }

    public void setAnimating(boolean animating) {
        setPlaying(animating);
    }
}
