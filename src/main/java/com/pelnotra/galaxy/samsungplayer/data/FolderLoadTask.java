/*
 * Derives the list of music folders from the file paths of music tracks in the media store, on a
 * background thread, and hands it to a FolderCallback. For each track longer than one second,
 * doInBackground collects a folder name and a folder location, then collapses the locations to
 * unique ones. For each location it builds an entity with a name, parent path, the directory's
 * last-modified time and a song count. onPostExecute delivers the list when it is non-empty and
 * the main activity is still active.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;

import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

import java.io.File;
import java.util.ArrayList;

final class FolderLoadTask extends AsyncTask<Object, Object, Object> {
    final Context context;
    final ArrayList<FolderMusicStructEnity> folders;
    final FolderCallback listener;

    FolderLoadTask(final Context context,
            final ArrayList<FolderMusicStructEnity> folders,
            final FolderCallback listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            ArrayList<String> paths = new ArrayList<String>();
            ArrayList<String> duplicatePaths = new ArrayList<String>();
            final String[] ccols = new String[] {
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM_ID
            };
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    ccols, AudioColumns.IS_MUSIC + " != 0", null,
                    MediaStore.Audio.Media.TITLE + " ASC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        long duration = cursor.getLong(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        // Tracks of one second or less are ignored for both names and locations,
                        // so they count toward no folder.
                        if (duration > 1000) {
                            String path = cursor
                                    .getString(cursor
                                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                            // paths keeps every occurrence of the name for counting.
                            String folderName = MediaLoader.getFolderName(path);
                            paths.add(folderName);
                            // Example: "/storage/emulated/0/Music/a.mp3" adds the name "Music" to
                            // paths and the location "/storage/emulated/0/Music" here.
                            duplicatePaths.add(MediaLoader.getFolderPath(path));
                        }
                    } while (cursor.moveToNext());
                }
                // One entry per location; its name is taken from that same location.
                ArrayList<String> refinedFolderLocation = MediaLoader.removeDuplicates(duplicatePaths);
                // Each unique location yields exactly one folder entity, in the order its first
                // qualifying track appeared in title order.
                for (int i = 0; i < refinedFolderLocation.size(); i++) {
                    FolderMusicStructEnity folder = new FolderMusicStructEnity();
                    // Appending "/" makes getFolderName return the location's last segment, so
                    // "/storage/emulated/0/Music/" gives "Music". A location ending in "/0"
                    // becomes "External Storage".
                    String refinedFolderName = MediaLoader.getFolderName(refinedFolderLocation.get(i) + "/");
                    File fileDateAdd = new File(refinedFolderLocation.get(i));
                    // File.lastModified returns 0 when the directory does not exist or cannot be
                    // read, so such folders get a date of 0.
                    long date_added = fileDateAdd.lastModified();
                    folder.setDate_added(date_added);
                    folder.setNameFolder(refinedFolderName);
                    // Stores the parent of the location, e.g. "/storage/emulated/0" for
                    // "/storage/emulated/0/Music".
                    folder.setPath(MediaLoader.getFolderPath(refinedFolderLocation.get(i)));
                    // Counts by name only, so two locations with the same last segment, such as
                    // two "Music" directories on different volumes, each get the combined count.
                    folder.setNumberSongOfFolder(MediaLoader.countOccurrences(paths,
                            refinedFolderName));
                    folders.add(folder);
                }
                cursor.close();
            }
        } catch (final IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (final SQLiteException ex) {
            ex.printStackTrace();
        } catch (final SQLException ex) {
            ex.printStackTrace();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (listener != null && MainActivity.getInstance() != null
                && !MainActivity.getInstance().isFinishing()
                && folders.size() > 0) {
            listener.onFoldersLoaded(folders);
        }

    }
}
