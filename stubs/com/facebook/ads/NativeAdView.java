// Stand-in for Facebook Audience Network's NativeAdView: it renders an empty view, since no ad
// is ever loaded here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        // The ad and type are ignored, unlike the real render.
        return new FrameLayout(context);
    }
}
