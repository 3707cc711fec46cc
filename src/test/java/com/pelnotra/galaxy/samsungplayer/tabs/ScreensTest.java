/*
 * Walks the tabs of MainActivity using the three songs the base class stores. It checks what each
 * tab lists, how album and artist taps open the detail screen, and which queue a tap hands to the
 * player. It also covers how search and activity recreation behave. Two tests destroy the service
 * first and rebuild it from the intent the app started, which covers the path where playback
 * itself has to start the service.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.ui.AppHostTestBase;
import com.pelnotra.galaxy.samsungplayer.viewcustom.ViewsRecentViewCustomType1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The screens of tabs/ hosted by MainActivity, on songs from the media-store stand-in. */
public class ScreensTest extends AppHostTestBase {

    @Test
    public void eachTabListsItsItems() {
        // Three songs give two albums, two artists and two folders, because two of the songs share
        // album, artist and folder. Favorites is entry 3 of the playlists.
        assertEquals("Morning Tide,Paper Moon,Salt Wind", titles(fragment(TracksFragment.class).songs));
        assertEquals(2, fragment(AlbumTabFragment.class).albums.size());
        assertEquals(2, fragment(ArtistTabFragment.class).artists.size());
        assertEquals(2, fragment(FolderFragment.class).folders.size());
        assertEquals(app.getString(R.string.tab_favorites), fragment(PlaylistsFragment.class).playlists.get(3).getName());
    }

    @Test
    public void anAlbumTapOpensItsSongsAndBackReturns() {
        tap(activity.findViewById(R.id.rdbAlbum));
        // Coastline holds Morning Tide and Salt Wind, and the detail screen lists exactly those.
        tapText(fragment(AlbumTabFragment.class).albumGrid, "Coastline");

        DetailItemFragment detail = (DetailItemFragment) fragment("FRG_DETAIL_ITEM");
        assertTrue(detail.isVisible());
        assertEquals("Morning Tide,Salt Wind", titles(detail.songs));

        // Back removes the detail fragment and shows FRG_CONTENT again, and AppState records that
        // tag.
        activity.onBackPressed();
        idle();
        assertFalse(detail.isAdded());
        assertTrue(fragment("FRG_CONTENT").isVisible());
        assertEquals("FRG_CONTENT", AppState.currentFragmentTag);
    }

    @Test
    public void playAllAndARowTapHandTheRightQueue() {
        // Play all queues every song in list order and starts with the first.
        tapText(fragment(TracksFragment.class).tracksRecycler, app.getString(R.string.play_all));
        MusicPlayerService player = MusicPlayerService.getInstance();
        assertEquals("Morning Tide,Paper Moon,Salt Wind", titles(player.getPlaylist()));
        assertEquals("Morning Tide", player.getCurrentSong().getNameSong());

        tap(activity.findViewById(R.id.rdbArtists));
        tapText(fragment(ArtistTabFragment.class).recyclerView, "Blue Harbour");
        DetailItemFragment detail = (DetailItemFragment) fragment("FRG_DETAIL_ITEM");
        // While the detail screen is open it is registered as a song event listener; the base
        // class clears these listeners after each test.
        assertTrue(SongEventDispatcher.getListeners().contains(detail));
        tapText(detail.songsRecycler, "Salt Wind");
        // A row tap on the artist detail replaces the queue with that artist's songs and starts at
        // the tapped row.
        assertEquals("Morning Tide,Salt Wind", titles(player.getPlaylist()));
        assertEquals("Salt Wind", player.getCurrentSong().getNameSong());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aFoldersPlayButtonPlaysItOnTheFirstTapWithNoServiceRunning() {
        // With no service instance, the play button has to start the service itself.
        service.destroy();
        tap(activity.findViewById(R.id.rdbFolder));
        ViewsRecentViewCustomType1 tile = fragment(FolderFragment.class).folderList.findViewById(R.id.recent_hearder_track_frm__recent_view1);
        // Emptying the started-service list makes getNextStartedService return the intent from
        // this tap.
        shadowOf(app).clearStartedServices();
        tile.getIconPlay().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Android creates the service that the app started, well within the app's 200 ms.
        service = Robolectric.buildService(MusicPlayerService.class, shadowOf(app).getNextStartedService()).create();
        idle();

        assertEquals("Morning Tide,Salt Wind", titles(MusicPlayerService.getInstance().getPlaylist()));
        assertTrue(MusicPlayerService.getInstance().isPlaying());
    }

    @Test
    public void aFoldersSongsReloadedAfterThePlayerStoppedAreDropped() {
        service.destroy();
        tap(activity.findViewById(R.id.rdbFolder));
        tapText(fragment(FolderFragment.class).folderList, "Coastline");
        shadowOf(app).clearStartedServices();
        ((DetailItemFragment) fragment("FRG_DETAIL_ITEM")).playFromPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        service = Robolectric.buildService(MusicPlayerService.class, shadowOf(app).getNextStartedService()).create();
        // The reload runs in the background; the player is stopped before its songs arrive.
        List<Runnable> loads = new ArrayList<>();
        // This replaces the immediate executor set by the base class, so the reload stays queued
        // until the service has been destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        idle();
        service.destroy();
        // The queued reload runs only now, after the player has stopped. The check below shows it
        // does not bring back a service instance.
        loads.get(0).run();
        idle();

        assertNull(MusicPlayerService.getInstance());
        // The host stops a running service after each test.
        service = Robolectric.buildService(MusicPlayerService.class).create();
    }

    @Test
    public void theFolderPageIsReportedAsTheFolderTab() {
        tap(activity.findViewById(R.id.rdbFolder));

        // The tab tap is checked through its analytics hit, which is logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream()
                .anyMatch(hit -> hit.msg.contains("action=Touch tab: Folder")));
    }

    @Test
    public void searchFiltersByTitleAndPlaysTheRowTapped() {
        tap(activity.findViewById(R.id.img_frg_main__img_search));
        AllSongsFragment search = (AllSongsFragment) fragment("FRG_AllSONG");
        assertTrue(search.isSearchMode());

        // Lowercase "moon" matches the title Paper Moon, so the filter ignores case; the other two
        // titles drop out.
        search.searchEdit.setText("moon");
        idle();
        assertEquals("Paper Moon", titles(search.songsAdapter.getDisplaySongs()));
        tapText(search.songsList, "Paper Moon");

        assertEquals("Paper Moon", titles(MusicPlayerService.getInstance().getPlaylist()));
        for (SongsMusicStructEnity song : search.songs) {
            // Only the tapped song is marked as selected in the search's song list.
            assertEquals(song.getNameSong().equals("Paper Moon"), song.isSelected());
        }
        assertEquals("FRG_CONTENT", AppState.currentFragmentTag);
    }

    @Test
    public void theSearchScreenStaysASearchWhenTheActivityIsRecreated() {
        tap(activity.findViewById(R.id.img_frg_main__img_search));
        // recreate replaces the activity, so the field is read again; the fragment lookups go
        // through activity.
        controller.recreate();
        activity = controller.get();
        idle();

        assertTrue(((AllSongsFragment) fragment("FRG_AllSONG")).isSearchMode());
    }
}
