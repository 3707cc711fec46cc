/*
 * Moves a value toward a target by a fixed step per advance call, clamping at the target and then
 * staying settled until a new target is set.
 */
package com.pelnotra.galaxy.samsungplayer.support.vumeter;

public class VuMeterSmoother {

    private int step;
    private float target;
    private float current;
    private boolean settled;

    public VuMeterSmoother(int step, float initial) {
        this.step = step;
        current = initial;
        settled = false;
    }

    /**
     * Example: step 5, current 0, target 12 yields 5, 10, then 15 clamped to 12 and settled.
     */
    public void advance() {
        if (settled) {
            return;
        }

        if (target > current) {
            current += step;

            if (current >= target) {
                current = target;
                settled = true;
            }
        } else {
            current -= step;

            if (current <= target) {
                current = target;
                settled = true;
            }
        }
    }

    public void setTarget(float target) {
        this.target = target;
        settled = false;
    }

    public void setSettled(boolean settled) {
        this.settled = settled;
    }

    /**
     * Jumping here marks the value settled, so advance leaves it alone until setTarget.
     */
    public void setCurrent(float current) {
        this.current = current;
        settled = true;
    }

    public boolean isSettled() {
        return settled;
    }

    public float getCurrent() {
        return current;
    }
}
