/*
 * Callbacks for a song's playback transitions: started, paused, stopped, completed, and moves to
 * next or previous. Each one receives the affected song entity.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

public interface SongEventListener {
    void onSongCompleted(SongsMusicStructEnity songsMusicStructEnity);

    void onSongNext(SongsMusicStructEnity songsMusicStructEnity);

    void onSongPaused(SongsMusicStructEnity songsMusicStructEnity);

    void onSongPrevious(SongsMusicStructEnity songsMusicStructEnity);

    void onSongStarted(SongsMusicStructEnity songsMusicStructEnity);

    void onSongStopped(SongsMusicStructEnity songsMusicStructEnity);
}
