/*
 * Registers recorders with the static SongEventDispatcher and checks how a duplicate registration
 * and a removal change which recorders hear started and completed events.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

import static org.junit.Assert.assertEquals;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class SongEventDispatcherTest {

    static class Recorder implements SongEventListener {
        /**
         * Records only started and completed events; the other callbacks do nothing.
         */
        final List<String> events = new ArrayList<>();

        public void onSongCompleted(SongsMusicStructEnity s) { events.add("completed " + s.getNameSong()); }
        public void onSongNext(SongsMusicStructEnity s) { }
        public void onSongPaused(SongsMusicStructEnity s) { }
        public void onSongPrevious(SongsMusicStructEnity s) { }
        public void onSongStarted(SongsMusicStructEnity s) { events.add("started " + s.getNameSong()); }
        public void onSongStopped(SongsMusicStructEnity s) { }
    }

    @After
    public void tearDown() {
        // The listener registry is static and would otherwise carry over into later tests.
        SongEventDispatcher.clearListeners();
    }

    @Test
    public void eachRegisteredScreenHearsEachEventOnceUntilRemoved() {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        SongEventDispatcher.addListener(a);
        // Registering a a second time must not make it hear events twice.
        SongEventDispatcher.addListener(a);
        SongEventDispatcher.addListener(b);
        SongsMusicStructEnity song = new SongsMusicStructEnity();
        song.setNameSong("One");

        SongEventDispatcher.notifyStarted(song);
        SongEventDispatcher.removeListener(b);
        SongEventDispatcher.notifyCompleted(song);

        // a hears each event once despite being registered twice, and b, removed after the start,
        // misses the completion.
        assertEquals(List.of("started One", "completed One"), a.events);
        assertEquals(List.of("started One"), b.events);
    }
}
