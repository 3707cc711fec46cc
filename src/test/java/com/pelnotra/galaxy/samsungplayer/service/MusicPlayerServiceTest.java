/*
 * Drives MusicPlayerService under Robolectric. Each test hands it a queue with setPlaylist, then
 * steers it through the player's completion listener, audio focus, broadcasts, notification
 * actions, media-button intents and alarms. Three songs are registered with ShadowMediaPlayer so
 * their data sources can be prepared. assertPlaying idles the main looper before checking both the
 * service's view and the player's own state. Repeat and shuffle live in static AppState fields
 * that the service consults when a song completes, so tests change them between completions and
 * tearDown resets them.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.pelnotra.galaxy.samsungplayer.alarmcontroler.AlarmReceiver;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.state.AppState;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {

    /**
     * Three songs with ids 1 to 3 at /sdcard/Music/song0.mp3 to song2.mp3.
     */
    private final ArrayList<SongsMusicStructEnity> songs = new ArrayList<>();
    private ServiceController<MusicPlayerService> controller;
    private MusicPlayerService service;

    @Before
    public void setUp() {
        // Runs AsyncTasks on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (int i = 0; i < 3; i++) {
            String path = "/sdcard/Music/song" + i + ".mp3";
            // Media info with a 180000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(180000, 0));
            songs.add(new SongsMusicStructEnity(i + 1, i + 1, "Song " + i, "Artist", "Album", 180000, path,
                    "song" + i + ".mp3", 0, "", 0, 0));
        }
        // create() runs the service's onCreate; no start command is sent.
        controller = Robolectric.buildService(MusicPlayerService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // The flags are static and would leak into later tests.
        AppState.isRepeatOne = false;
        AppState.isRepeatAll = false;
        AppState.isShuffle = false;
    }

    private void idle() {
        // Advances the paused main looper by one second, so posted preparation and notification
        // work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertPlaying(int index) {
        idle();
        assertEquals(songs.get(index), service.getCurrentSong());
        // The player's own data source must be the song's path, not just the service's record of
        // it.
        assertEquals(DataSource.toDataSource(songs.get(index).getSongpath()), shadowOf(service.mediaPlayer).getDataSource());
        assertTrue(service.isPlaying());
        assertTrue(service.mediaPlayer.isPlaying());
    }

    /** The title of the notification's play/pause action (Previous comes first). */
    private String toggleAction() {
        idle();
        // Index 2 is the Next action, which the notification test sends.
        return shadowOf(service).getLastForegroundNotification().actions[1].title.toString();
    }

    @Test
    public void aQueueHandedOverPlaysItsFirstSong() {
        service.setPlaylist(songs, 0);

        assertPlaying(0);
        assertTrue(service.isReady());
        // The service exposes the same queue it was handed.
        assertEquals(songs, service.getSongs());
    }

    @Test
    public void playPauseTogglesAndTheNotificationOffersTheOtherAction() {
        service.setPlaylist(songs, 0);
        // While playing, the notification offers Pause.
        assertEquals("Pause", toggleAction());

        // Pausing clears both the service flag and the player's state, and the action becomes
        // Play.
        service.togglePlayPause();
        assertFalse(service.isPlaying());
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals("Play", toggleAction());

        service.togglePlayPause();
        assertPlaying(0);
        assertEquals("Pause", toggleAction());
    }

    @Test
    public void aSongThatCannotBePreparedIsNotReportedPlayingAndTheNextOnePlays() {
        ArrayList<SongsMusicStructEnity> gone = new ArrayList<>();
        gone.add(new SongsMusicStructEnity(9, 9, "Gone", "Artist", "Album", 180000, "/sdcard/Music/gone.mp3",
                "gone.mp3", 0, "", 0, 0));
        // The shadow player raises this IOException for that path, so the song cannot be prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/gone.mp3"), new IOException("deleted"));

        service.setPlaylist(gone, 0);
        // There is no idle here, so the failure must already show in the flag and the session
        // state.
        assertFalse(service.isPlaying());
        assertNotEquals(PlaybackStateCompat.STATE_PLAYING,
                service.mediaSession.getController().getPlaybackState().getState());

        // A playable queue afterwards still starts, so the failure leaves the service usable.
        service.setPlaylist(songs, 0);
        assertPlaying(0);
    }

    @Test
    public void regainingFocusAfterADuckWhilePlayingRestoresFullVolume() {
        service.setPlaylist(songs, 0);
        // The listener the service passed with its latest focus request.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(
                (AudioManager) service.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;

        // Ducks and then regains focus while playing.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);

        assertPlaying(0);
        // The left channel is back at exactly 1.0.
        assertEquals(1.0f, shadowOf(service.mediaPlayer).getLeftVolume(), 0f);
    }

    @Test
    public void destroyingTheServiceReleasesItsPlayer() {
        // A second service, so this test can destroy it itself while tearDown destroys the first.
        ServiceController<MusicPlayerService> other = Robolectric.buildService(MusicPlayerService.class).create();
        other.get().setPlaylist(songs, 0);
        MediaPlayer player = other.get().mediaPlayer;

        other.destroy();

        // END is the state a MediaPlayer enters once released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void unpluggedHeadphonesPause() {
        service.setPlaylist(songs, 0);

        // Sent through the service's context; the idle lets the registered receiver run.
        service.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();

        assertFalse(service.isPlaying());
        assertFalse(service.mediaPlayer.isPlaying());
    }

    @Test
    public void nextAndPreviousWalkTheQueueWithoutWrappingAtTheStart() {
        service.setPlaylist(songs, 0);

        // Next from 0 plays 1, previous returns to 0, and previous at 0 stays on 0 instead of
        // wrapping to the last song.
        service.playNext();
        assertPlaying(1);
        service.skipPrevious();
        assertPlaying(0);
        service.skipPrevious();
        assertPlaying(0);

        // Next while paused still starts playback, on song 1.
        service.togglePlayPause();
        service.playNext();
        assertPlaying(1);
    }

    @Test
    public void aCompletedSongMovesOnRepeatsUnderRepeatOneAndWrapsUnderRepeatAll() {
        // Starts at index 1 so that completion walks to the last song, 2.
        service.setPlaylist(songs, 1);
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        assertPlaying(2);

        // With repeat one, the completed song plays again.
        AppState.isRepeatOne = true;
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        assertPlaying(2);

        AppState.isRepeatOne = false;
        // With repeat all, the last song completing wraps to index 0.
        AppState.isRepeatAll = true;
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        assertPlaying(0);
    }

    @Test
    public void theLastSongCompletingWithoutRepeatStops() {
        // Starts on the last song with no repeat flag set.
        service.setPlaylist(songs, 2);

        shadowOf(service.mediaPlayer).invokeCompletionListener();

        assertFalse(service.isPlaying());
        assertFalse(service.mediaPlayer.isPlaying());
    }

    @Test
    public void underShuffleTheLastSongCompletingPlaysAnotherSongOfTheQueue() {
        service.setPlaylist(songs, 2);
        // Shuffle is turned on after the queue is set, just before the completion.
        AppState.isShuffle = true;

        shadowOf(service.mediaPlayer).invokeCompletionListener();

        // The next song may be chosen by posted work, so the looper is idled before it is read.
        idle();
        int next = songs.indexOf(service.getCurrentSong());
        // Any song but the one that just completed.
        assertNotEquals(2, next);
        assertPlaying(next);
    }

    // Robolectric's media session does not hand controller events on to the session callback, so
    // the tests give the media-button intents to the callback that the service registers.
    @Test
    public void aMediaButtonNextMovesOn() {
        service.setPlaylist(songs, 0);

        // A key-down for MEDIA_NEXT wrapped as a media-button intent.
        new MediaSessionCallback(service).onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));

        assertPlaying(1);
    }

    @Test
    public void theNotificationsNextReachesTheServiceAndMovesOn() throws Exception {
        service.setPlaylist(songs, 0);
        // Lets the foreground notification be posted before its action is read.
        idle();

        // Sending the Next action's PendingIntent starts the service with an intent.
        shadowOf(service).getLastForegroundNotification().actions[2].actionIntent.send();
        idle();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        // The start intent must name MusicPlayerService.
        assertEquals(MusicPlayerService.class.getName(), started.getComponent().getClassName());
        // The start intent goes to the session callback as a media-button event, so it must itself
        // carry the Next key event that moves playback to song 1.
        new MediaSessionCallback(service).onMediaButtonEvent(started);

        assertPlaying(1);
    }

    @Test
    public void aSleepTimerAlarmThatFiresStopsTheMusicAndACancelledOneDoesNot() {
        Application context = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        Calendar when = Calendar.getInstance();
        // The alarm time is fifteen minutes ahead.
        when.add(Calendar.MINUTE, 15);
        service.setPlaylist(songs, 0);

        new AlarmReceiver().setAlarm(context, when, 100);
        // The cancel broadcast must remove the pending alarm and leave the music playing.
        context.sendBroadcast(new Intent("CANCEL_ACTION"));
        idle();
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        assertPlaying(0);

        new AlarmReceiver().setAlarm(context, when, 100);
        // Firing the scheduled alarm delivers its intent, and the idle lets that intent reach the
        // service.
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).peekNextScheduledAlarm());
        idle();
        // The fired alarm stops both the service flag and the player.
        assertFalse(service.isPlaying());
        assertFalse(service.mediaPlayer.isPlaying());
    }
}
