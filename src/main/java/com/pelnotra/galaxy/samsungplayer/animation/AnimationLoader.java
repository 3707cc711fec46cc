/*
 * Static pass-throughs to AnimationUtils.loadAnimation. load and loadAnimation are the same call,
 * and an unknown resource id throws Resources.NotFoundException.
 */
package com.pelnotra.galaxy.samsungplayer.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads animation resources for the screens.
 */
public class AnimationLoader {
    public static Animation loadAnimation(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }

    public static Animation load(Context context, int animRes) {
        return loadAnimation(context, animRes);
    }
}
