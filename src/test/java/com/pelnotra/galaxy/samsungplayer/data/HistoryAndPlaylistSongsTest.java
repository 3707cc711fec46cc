/*
 * Fills the provider registered under the media authority with songs A, B and C, added at 100, 300
 * and 200. It then checks the recently added, recently played and most played lists, and playlist
 * creation, against those songs. History lists are read by running the PlaylistCursorLoader cursor
 * through CursorIterator, while plays are recorded directly through the two play providers.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistIdCallback;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistSongsManager;
import com.pelnotra.galaxy.samsungplayer.uiprovider.RecentlyPlayedProvider;
import com.pelnotra.galaxy.samsungplayer.uiprovider.MostPlayedProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndPlaylistSongsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Ids returned by the inserts, used to record plays and fill playlists.
     */
    private long a, b, c;

    @Before
    public void fill() {
        MediaStoreSongs.register();
        a = MediaStoreSongs.add("A", "Ann", "One", "/music/rock/a.mp3", 200000, 100);
        b = MediaStoreSongs.add("B", "Bob", "Two", "/music/jazz/b.mp3", 200000, 300);
        c = MediaStoreSongs.add("C", "Ann", "One", "/music/rock/c.mp3", 200000, 200);
    }

    private String history(PlaylistType type) {
        // Collects each batch the callback delivers; only the first is read, so an iteration that
        // delivers nothing fails with an index error.
        final ArrayList<ArrayList<SongsMusicStructEnity>> result = new ArrayList<>();
        CursorIterator.iterate(PlaylistCursorLoader.queryPlaylist(context, type), new PlaylistLoadCallback() {
            @Override
            public void onSongsLoaded(ArrayList<SongsMusicStructEnity> songs) {
                result.add(songs);
            }
        });
        return MediaStoreSongs.titles(result.get(0));
    }

    @Test
    public void recentlyAddedIsNewestFirst() {
        // Newest first by date added: B at 300, C at 200, A at 100.
        assertEquals("B,C,A", MediaStoreSongs.titles(SongQueries.queryRecentlyAdded(context)));
    }

    @Test
    public void recentlyAndMostPlayedFollowThePlays() {
        // Both lists are empty before any play, and titles of an empty list is the empty string.
        assertEquals("", history(PlaylistType.RecentlyPlayed));
        assertEquals("", history(PlaylistType.MostPlayed));
        // Plays A, B and C, then B again.
        for (long id : new long[] {a, b, c, b}) {
            RecentlyPlayedProvider.getInstance(context).recordPlay(id);
            MostPlayedProvider.getInstance(context).recordPlay(id);
        }
        // B's second play makes it most recent without listing it twice, followed by C and then A.
        assertEquals("B,C,A", history(PlaylistType.RecentlyPlayed));
        // B has two plays and the others one, so B leads.
        assertEquals("B", history(PlaylistType.MostPlayed).substring(0, 1));
        // Three distinct songs, so B gets no duplicate row.
        assertEquals(3, history(PlaylistType.MostPlayed).split(",").length);
    }

    @Test
    public void playlistIsCreatedOnceAndListsItsSongsInOrder() {
        // ids[1] starts at 0, so the -1 check below also proves that the second callback ran.
        final long[] ids = new long[2];
        PlaylistIdCallback first = new PlaylistIdCallback() {
            @Override
            public void onPlaylistCreated(long playlistId) {
                ids[0] = playlistId;
            }
        };
        PlaylistSongsManager.createPlaylist(context, "Road", first);
        // With the name already taken, the callback reports -1 instead of a new id.
        PlaylistSongsManager.createPlaylist(context, "Road", new PlaylistIdCallback() {
            @Override
            public void onPlaylistCreated(long playlistId) {
                ids[1] = playlistId;
            }
        });
        assertNotEquals(-1, ids[0]);
        assertEquals(-1, ids[1]);

        // Songs added in two calls keep insertion order: C, A, then B.
        PlaylistSongsManager.addSongsToPlaylist(context, new long[] {c, a}, ids[0]);
        PlaylistSongsManager.addSongToPlaylist(context, b, ids[0]);
        ArrayList<SongsMusicStructEnity> songs = PlaylistRepository.getSongsForPlaylist(context, ids[0]);
        assertEquals("C,A,B", MediaStoreSongs.titles(songs));
        // Playlist songs come back with the ids the media inserts returned.
        assertEquals(Long.valueOf(c), songs.get(0).getIdSong());
        assertEquals(3, PlaylistRepository.countPlaylistSongs(context, ids[0]));
    }
}
