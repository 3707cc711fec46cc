// Stand-in for AdMob's AdRequest.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that a request ends with here: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            // Ignored; the real builder marks this device for test ads.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
