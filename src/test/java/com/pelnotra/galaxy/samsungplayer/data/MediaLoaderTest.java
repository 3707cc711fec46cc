/*
 * Loads songs, albums, artists and folders through MediaLoader from five provider songs and checks
 * what each list keeps. AsyncTasks run inline and results arrive through the main looper. result()
 * idles the looper and hands back the single delivered list, leaving the queue empty for the next
 * load. Tick lasts 500 ms against 200000 ms for the rest, and the expected lists show where that
 * short song counts.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Lists delivered by callbacks, drained one at a time by result().
     */
    private final ArrayList<ArrayList<?>> results = new ArrayList<>();

    @Before
    public void fill() {
        // Runs AsyncTasks on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives MainActivity's static instance an activity that is built but not created, for code
        // that reads it.
        ReflectionHelpers.setStaticField(MainActivity.class, "instance",
                Robolectric.buildActivity(MainActivity.class).get());
        MediaStoreSongs.register();
        MediaStoreSongs.add("Walk", "Ann", "One", "/music/rock/walk.mp3", 200000, 100);
        MediaStoreSongs.add("Blue", "Bob", "Two", "/music/jazz/blue.mp3", 200000, 300);
        MediaStoreSongs.add("Run", "Ann", "One", "/music/rock/run.mp3", 200000, 200);
        // Tick is the only short song, and Cave sits in a second directory also named rock.
        MediaStoreSongs.add("Tick", "Ann", "Three", "/music/rock/tick.mp3", 500, 400);
        MediaStoreSongs.add("Cave", "Cid", "Four", "/other/rock/cave.mp3", 200000, 500);
    }

    /** Runs the posted result and returns what the one callback received. */
    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> result() {
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one delivery per load; a missing or extra callback fails here.
        assertEquals(1, results.size());
        // Removing the list empties the queue for the next call; the cast is unchecked, so T must
        // match what the loader delivered.
        return (ArrayList<T>) results.remove(0);
    }

    /**
     * One class serves all four song callbacks, since each declares the same onSongsLoaded.
     */
    private class Songs implements AllSongsCallback, AlbumSongsCallback, ArtistSongsCallback, FolderLoadCallback {
        @Override
        public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
            results.add(songs);
        }
    }

    @Test
    public void songListsKeepLongSongsOfTheirOwner() {
        MediaLoader.loadAllSongs(context, new Songs());
        // Tick is missing, and the remaining songs come back sorted by title.
        assertEquals("Blue,Cave,Run,Walk", MediaStoreSongs.titles(this.<SongsMusicStructEnity>result()));

        // Lower-case 'ann' still finds Ann's songs: two, because Tick is left out.
        MediaLoader.loadSongsByArtist(context, "ann", new Songs());
        ArrayList<SongsMusicStructEnity> annSongs = result();
        assertEquals(2, annSongs.size());

        // The album id is taken from a loaded song; album One holds Walk and Run.
        MediaLoader.loadSongsByAlbum(context, annSongs.get(0).getIdAbum(), new Songs());
        assertEquals(2, result().size());

        // Only the folder name is given, and jazz holds Blue alone.
        MediaLoader.loadSongsByFolderName(context, "jazz", new Songs());
        assertEquals("Blue", MediaStoreSongs.titles(this.<SongsMusicStructEnity>result()));
    }

    @Test
    public void albumsArtistsAndFoldersAreDerivedFromTheSongs() {
        MediaLoader.loadAlbums(context, new AlbumCallback() {
            @Override
            public void onAlbumsLoaded(ArrayList<AlbumMusicMusicStructEnity> albums) {
                results.add(albums);
            }
        });
        ArrayList<AlbumMusicMusicStructEnity> albums = result();
        // Three albums from four album names; Tick, the short song, is the only song of album
        // Three.
        assertEquals(3, albums.size());
        assertEquals("One", albums.get(1).getNameAlbum());
        // The album's song count is held as a string.
        assertEquals("2", albums.get(1).getNumberSonginAlbum());

        MediaLoader.loadArtists(context, new ArtistCallback() {
            @Override
            public void onArtistsLoaded(ArrayList<ArtistMusicStructEnity> artists) {
                results.add(artists);
            }
        });
        ArrayList<ArtistMusicStructEnity> artists = result();
        assertEquals("Ann", artists.get(0).getStrArtist());
        assertEquals(3, artists.get(0).getNumberSongOfArtist());
        // Ann counts three songs and two albums, so Tick counts here although the song lists leave
        // it out.
        assertEquals(2, artists.get(0).getNumberAlbumOfArtist());

        MediaLoader.loadFolders(context, new FolderCallback() {
            @Override
            public void onFoldersLoaded(ArrayList<FolderMusicStructEnity> folders) {
                results.add(folders);
            }
        });
        ArrayList<FolderMusicStructEnity> folders = result();
        // The two directories named rock stay separate folders next to jazz.
        assertEquals(3, folders.size());
        assertEquals("rock", folders.get(2).getNameFolder());
        // The path is the parent of /music/rock, not the folder's own directory.
        assertEquals("/music", folders.get(2).getPath());
    }
}
