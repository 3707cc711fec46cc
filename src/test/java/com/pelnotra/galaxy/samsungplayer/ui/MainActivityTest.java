/*
 * Drives a running MainActivity from AppHostTestBase through taps and back presses, then checks
 * what a user would see: the mini player's text and play/pause icon level, the sliding panel's
 * settled state, which tagged fragment is visible, playlists written to MediaStore, and the
 * remove-ads button. The helpers read views by id, step the panel's scroller and press back, each
 * followed by idle() so posted work runs before the asserts. AppState is static and outlives one
 * test, so forgetPlayback clears the player flag after each test.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.dialog.CreatePlaylistDialog;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.tabs.AllSongsFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity's own jobs: the storage request, the mini player, the sliding panel, back, and its dialogs. */
public class MainActivityTest extends AppHostTestBase {

    /** Playback state is app-wide static state; the next test's service has played nothing. */
    @After
    public void forgetPlayback() {
        AppState.isPlayerStarted = false;
    }

    /**
     * Flattens title, artist and the play/pause drawable's level into one string, e.g. "Morning
     * Tide / Blue Harbour level 1"; the first test shows the level is 1 while playing and 0 once
     * paused.
     */
    private String miniPlayer() {
        return ((TextView) activity.findViewById(R.id.tv_activity_main__name_song)).getText() + " / "
                + ((TextView) activity.findViewById(R.id.tv_activity_main__name_artist)).getText() + " level "
                + ((ImageView) activity.findViewById(R.id.iv_activity_main__play_pause_song)).getDrawable().getLevel();
    }

    private void tapMini(int id) {
        tap(activity.findViewById(id));
    }

    /** Runs the frames that move the panel on a device, where drawing calls computeScroll. */
    private PanelState settledPanel() {
        // Each round steps the scroller once and then runs what it posted; the panel state is read
        // only after the third round.
        for (int frame = 0; frame < 3; frame++) {
            activity.slidingLayout.computeScroll();
            idle();
        }
        return activity.slidingLayout.getPanelState();
    }

    private boolean shown(String tag) {
        // Both checks are needed: fragment(tag) is null for a tag never added, and a fragment
        // still found by its tag may be hidden.
        return fragment(tag) != null && fragment(tag).isVisible();
    }

    private void back() {
        // Calls onBackPressed directly instead of sending a key event, then idles so the caller
        // asserts on the settled result.
        activity.onBackPressed();
        idle();
    }

    @Test
    public void miniPlayerButtonsDriveTheServiceAndShowTheSong() {
        MusicPlayerService service = MusicPlayerService.getInstance();
        // Play starts Morning Tide, next moves to Paper Moon, back returns to Morning Tide, and a
        // second play/pause tap pauses it, which drops the icon level from 1 to 0.
        tapMini(R.id.iv_activity_main__play_pause_song);
        assertTrue(service.isPlayingNow());
        assertEquals("Morning Tide / Blue Harbour level 1", miniPlayer());
        tapMini(R.id.iv_activity_main__next_song);
        assertEquals("Paper Moon", service.getCurrentSong().getNameSong());
        assertEquals("Paper Moon / Nora Vale level 1", miniPlayer());
        tapMini(R.id.iv_activity_main__back_song);
        assertEquals("Morning Tide / Blue Harbour level 1", miniPlayer());
        tapMini(R.id.iv_activity_main__play_pause_song);
        assertFalse(service.isPlayingNow());
        assertEquals("Morning Tide / Blue Harbour level 0", miniPlayer());
    }

    @Test
    public void storageRefusedForGoodIsNotAskedForAgain() {
        // Both storage permissions are denied before a fresh MainActivity is built, so its
        // start-up has to ask for them.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        // Answers DENIED for both on the exact request that was recorded; any new request would
        // replace it as the last one, which is what assertSame rules out.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The system answers a request for a permission refused for good at once, so a new one would loop.
        assertSame(asked, shadowOf(refused).getLastRequestedPermission());
    }

    @Test
    public void barExpandsThePanelAndBackCollapsesIt() {
        // Tapping the bottom bar expands the panel; once expanded, the mini bar is gone and the
        // big player is fully opaque, and back reverses both.
        tapMini(R.id.lnl_activity_main__bottom);
        assertEquals(PanelState.EXPANDED, settledPanel());
        assertEquals(View.GONE, activity.miniLayout.getVisibility());
        assertEquals(1f, activity.bigLayout.getAlpha(), 0f);
        back();
        assertEquals(PanelState.COLLAPSED, settledPanel());
        assertEquals(View.VISIBLE, activity.miniLayout.getVisibility());
        assertEquals(1f, activity.miniLayout.getAlpha(), 0f);
        assertEquals(0f, activity.bigLayout.getAlpha(), 0f);
        // Back was taken by the panel, so the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWalksTheScreens() {
        // Search opens the all-songs screen in place of the content screen; back brings
        // FRG_CONTENT back and AppState records it as the current tag.
        tap(activity.findViewById(R.id.img_frg_main__img_search));
        assertTrue(shown("FRG_AllSONG"));
        assertFalse(shown("FRG_CONTENT"));
        back();
        assertFalse(shown("FRG_AllSONG"));
        assertTrue(shown("FRG_CONTENT"));
        assertEquals("FRG_CONTENT", AppState.currentFragmentTag);

        // With the panel open, back unwinds in layers: first the equalizer, then the expanded
        // panel, and only after both does it finish the activity.
        tapMini(R.id.lnl_activity_main__bottom);
        tap(activity.findViewById(R.id.img_frm_playing__equalizer));
        assertTrue(shown("FRG_EQUALIZER"));
        back();
        assertFalse(shown("FRG_EQUALIZER"));
        assertEquals(PanelState.EXPANDED, settledPanel());
        back();
        assertEquals(PanelState.COLLAPSED, settledPanel());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    private long playlistId(String name) {
        // Looks up a playlist by exact name in MediaStore and gives -1 when no row matches; if
        // names repeat, only the first row counts.
        Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID}, MediaStore.Audio.Playlists.NAME + "=?", new String[]{name}, null);
        long id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        return id;
    }

    private CreatePlaylistDialog createPlaylist(String name) {
        // Opens the create dialog from the content screen's button, types the name and taps OK.
        // The dialog is returned so the caller can check whether it closed; this relies on that
        // dialog being the latest one shown.
        tapText(fragment("FRG_CONTENT").getView(), app.getString(R.string.create_playlist));
        CreatePlaylistDialog dialog = (CreatePlaylistDialog) ShadowDialog.getLatestDialog();
        dialog.getNameEditText().setText(name);
        tap(dialog.findViewById(R.id.tv_ok_dialog_create_name_album));
        return dialog;
    }

    @Test
    public void playlistCreatedInTheDialogLeadsToPickingItsSongs() {
        // A name not used yet closes the dialog and opens the song picker in select mode, not
        // search mode.
        CreatePlaylistDialog dialog = createPlaylist("Road");
        assertFalse(dialog.isShowing());
        AllSongsFragment picker = (AllSongsFragment) fragment("FRG_AllSONG");
        assertFalse(picker.isSearchMode());
        tapText(picker.getView(), "Salt Wind");
        tap(picker.getView().findViewById(R.id.tv_frm_all_song__tv_done));
        // Done stores only the tapped song in the new playlist and returns to the content screen.
        assertEquals("Salt Wind", titles(PlaylistRepository.getSongsForPlaylist(app, playlistId("Road"))));
        assertTrue(shown("FRG_CONTENT"));
        // The Playlist tab lists the new playlist in its first row.
        RecyclerView playlists = activity.findViewById(R.id.rcv_fragment_playlist__playlists);
        assertEquals("\u2022  Road", ((TextView) playlists.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_frg_playlist__name)).getText().toString());

        // The code checks no name: an empty one is refused, as any name is, once a playlist has it.
        createPlaylist("");
        // The first empty name is accepted and opens the picker; back leaves the picker, so the
        // second attempt starts from the content screen again.
        back();
        dialog = createPlaylist("");
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.un_created_playlist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShippedDefaultsHideNoAds() {
        // Under the shipped remote-config defaults, the remove-ads button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_frg_main__img_remove_ads).getVisibility());
    }

    @Test
    public void removeAdsAnswersUnpaid() {
        View removeAds = activity.findViewById(R.id.img_frg_main__img_remove_ads);
        // The remote config turns the purchase offer on, as a fetch of the live values would.
        ReflectionHelpers.<Map<String, String>>getField(FirebaseRemoteConfig.getInstance(), "defaults")
                .put("enable_purchase_no_ads", "true");
        // The button's visibility follows the changed value only once applyRemoteConfig runs
        // again.
        activity.applyRemoteConfig(true);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // Billing is ready and answers unpaid: the purchase starts and no "purchased" dialog shows.
        tap(removeAds);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // Billing that failed (network down) answers with the error dialog.
        activity.onBillingError(2, null);
        tap(removeAds);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.remove_ads_error), dialog.getContentView().getText().toString());
    }
}
