/*
 * Part of the media-store stand-in: fills MediaStoreProvider from a catalog of songs that the user
 * gives (a text file, one song a line, tab-separated: path, title, artist, album, duration in ms;
 * lines starting with # are comments). The start uses it in place of a device's media scanner.
 */
package com.pelnotra.galaxy.samsungplayer.stubs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class MediaCatalog {

    private MediaCatalog() {
    }

    /** Inserts each song of the catalog into the media store and returns the rows as read. */
    public static List<String[]> load(ContentResolver resolver, Path catalog) throws IOException {
        List<String[]> songs = new ArrayList<>();
        long added = System.currentTimeMillis() / 1000;
        for (String line : Files.readAllLines(catalog, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] song = line.split("\t");
            if (song.length < 5) {
                throw new IOException("Catalog line needs path, title, artist, album, duration: " + line);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, song[0]);
            values.put(MediaStore.Audio.Media.TITLE, song[1]);
            values.put(MediaStore.Audio.Media.ARTIST, song[2]);
            values.put(MediaStore.Audio.Media.ALBUM, song[3]);
            values.put(MediaStore.Audio.Media.DURATION, Long.parseLong(song[4].trim()));
            // Rows get times one second apart, the first line newest (now, now-1, now-2), so a
            // newest-first sort keeps catalog order; in a real media scan these times come from
            // the files and the scan itself.
            values.put(MediaStore.Audio.Media.DATE_ADDED, added - songs.size());
            values.put(MediaStore.Audio.Media.DATE_MODIFIED, added - songs.size());
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            songs.add(song);
        }
        return songs;
    }
}
