// Stand-in for Facebook Audience Network's banner AdView: an empty view whose load ends with
// onError ("no fill"); it contacts no server.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    /**
     * The placement id and size are ignored, and no banner is ever shown.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoAd.report(this, listener);
    }

    public void destroy() {
        listener = null;
    }
}
