// Stand-in for Facebook Audience Network's AdSettings: there is no ad server to tell about test
// devices.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
