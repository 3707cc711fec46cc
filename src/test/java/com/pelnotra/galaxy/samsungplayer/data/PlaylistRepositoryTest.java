/*
 * Creates playlists through PlaylistSongsManager and reads the full list through
 * PlaylistRepository. It checks that four built-in tiles lead, that user playlists follow, and
 * that a removed playlist vanishes together with its songs.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.PlaylistEnity;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistIdCallback;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistSongsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaylistRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ArrayList<PlaylistEnity> playlists = new ArrayList<>();
    /**
     * The creation callback writes into this cell, and create() reads it right after the call, so
     * create() relies on the callback having run by then.
     */
    private final long[] created = new long[1];

    private long create(String name) {
        PlaylistSongsManager.createPlaylist(context, name, new PlaylistIdCallback() {
            @Override
            public void onPlaylistCreated(long playlistId) {
                created[0] = playlistId;
            }
        });
        return created[0];
    }

    private void load() {
        // Clearing first makes a second load replace the list rather than append to it.
        playlists.clear();
        PlaylistRepository.loadPlaylists(context, true, new PlaylistsResultCallback() {
            @Override
            public void onPlaylistsLoaded(ArrayList<PlaylistEnity> result) {
                playlists.addAll(result);
            }
        });
    }

    @Test
    public void listHasTheFourTilesThenUserPlaylistsAndLosesADeletedOne() {
        MediaStoreSongs.register();
        long song = MediaStoreSongs.add("Walk", "Ann", "One", "/music/rock/walk.mp3", 200000, 100);
        long road = create("Road");
        // A playlist named like the favourites tab.
        long favorites = create(context.getString(R.string.tab_favorites));
        create("Beach");
        PlaylistSongsManager.addSongToPlaylist(context, song, road);

        load();
        // Four tiles plus Road and Beach make six rows, so the favourites-named playlist adds no
        // row of its own.
        assertEquals(6, playlists.size());
        assertEquals(context.getString(R.string.playlist_recently_added), playlists.get(0).getName());
        // The favourites-named playlist fills the fourth tile, index 3, carrying its own id.
        assertEquals(favorites, playlists.get(3).getId());
        // Beach, created last, comes before Road.
        assertEquals("Beach", playlists.get(4).getName());
        assertEquals(road, playlists.get(5).getId());

        PlaylistRepository.removePlaylist(context, road);
        load();
        assertEquals(5, playlists.size());
        // Song lookup for the deleted playlist returns an empty list.
        assertEquals(0, PlaylistRepository.getSongsForPlaylist(context, road).size());
    }
}
