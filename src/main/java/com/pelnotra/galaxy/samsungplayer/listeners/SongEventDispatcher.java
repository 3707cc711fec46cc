/*
 * Keeps one static, process-wide list of song event listeners and forwards start and completion
 * events to each listener in the order it was added. addListener skips a listener already in the
 * list and removeListener ignores unknown ones, so each listener appears at most once.
 */
package com.pelnotra.galaxy.samsungplayer.listeners;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

public class SongEventDispatcher {
    private static ArrayList<SongEventListener> listeners = new ArrayList();

    /**
     * Returns the live list itself, so changes made through it affect dispatch.
     */
    public static ArrayList<SongEventListener> getListeners() {
        return listeners;
    }

    public static void notifyStarted(SongsMusicStructEnity song) {
        // Iterates the live list, so a listener must not add or remove listeners from inside the
        // callback, or the iterator throws ConcurrentModificationException.
        for (SongEventListener listener : listeners) {
            listener.onSongStarted(song);
        }
    }

    public static void addListener(SongEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void clearListeners() {
        listeners.clear();
    }

    public static void notifyCompleted(SongsMusicStructEnity song) {
        for (SongEventListener listener : listeners) {
            listener.onSongCompleted(song);
        }
    }

    public static void removeListener(SongEventListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
