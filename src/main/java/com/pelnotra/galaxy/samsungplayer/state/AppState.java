/*
 * Plain static fields with no locking, shared by every class in the process. Each starts at its
 * Java default (false), except the fragment tag, and keeps its value until the process ends, when
 * all of them reset.
 */
package com.pelnotra.galaxy.samsungplayer.state;

/**
 * App-wide state shared by the screens and the playback service. Each value has one name: the
 * player's repeat buttons write the flags that the service reads on completion.
 */
public class AppState {
    /** Tag of the fragment in front; compared with equals, so it never starts null. */
    public static String currentFragmentTag = "";
    /** Set once the service has started playback; screens then sync their progress. */
    public static boolean isPlayerStarted;
    public static boolean isShuffle;
    /** Repeat the whole list: the service wraps to the first song after the last. */
    public static boolean isRepeatAll;
    /** Repeat one song: the service replays the current song when it completes. */
    public static boolean isRepeatOne;
    public static boolean prepared;
    public static boolean isMainScreenActive;
}
