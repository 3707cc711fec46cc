/*
 * Runs music playback as a media browser service. It owns one MediaPlayer, a media session, the
 * audio effects attached to the player's audio session, and the current queue with its index.
 * Callers reach the static instance and call setPlaylist, which copies the queue and calls play();
 * play() toggles between pause() and startPlayback(), publishes the session's playback state,
 * starts album art loads and broadcasts the playing flag. moveToNext and playPrevious reset the
 * player and move currentIndex before calling play(). playState tracks the player: 1 before any
 * song, 2 playing, 3 paused, 4 reset and ready for a new source. Notification actions are media
 * button pending intents that come back through onStartCommand into the session callback.
 */
package com.pelnotra.galaxy.samsungplayer.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.app.NotificationCompat.MediaStyle;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerModel;
import com.pelnotra.galaxy.samsungplayer.enity.EqualizerSelect;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventDispatcher;
import com.pelnotra.galaxy.samsungplayer.listeners.SongEventListener;
import com.pelnotra.galaxy.samsungplayer.state.AppState;
import com.pelnotra.galaxy.samsungplayer.loader.AlbumArtLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;
import com.pelnotra.galaxy.samsungplayer.uiprovider.RecentlyPlayedProvider;
import com.pelnotra.galaxy.samsungplayer.uiprovider.MostPlayedProvider;
import com.pelnotra.galaxy.samsungplayer.util.AudioUtils;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MusicPlayerService extends MediaBrowserServiceCompat
        implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no service is
     * running.
     */
    private static MusicPlayerService instance;

    public static MusicPlayerService getInstance() {
        return instance;
    }

    public MediaPlayer mediaPlayer;
    MediaSessionCompat mediaSession;
    private MediaSessionCompat.Callback sessionCallback;
    private BroadcastReceiver noisyReceiver;
    /**
     * Holds the result of the focus request made in onCreate; requestFocus does not update it.
     */
    private boolean audioFocusGranted;
    private AudioManager audioManager;
    private AudioFocusListener audioFocusListener;

    //store songs
    ArrayList<SongsMusicStructEnity> playlist;
    /**
     * Index into playlist of the current song. setPlaylist, moveToNext and playPrevious change it,
     * and most methods read playlist.get(currentIndex) without a bounds check.
     */
    int currentIndex;

    /**
     * Updated by setPlaylist and by startPlayback when it loads a song; getCurrentSong returns it.
     */
    private SongsMusicStructEnity currentSong;
    private final Random random = new Random();

    //states
    int playState;
    /**
     * The playing flag that play() broadcasts. Only play() sets it, while isPlayingNow reads
     * playState instead.
     */
    private boolean isPlaying;

    //track
    private RecentlyPlayedProvider recentlyPlayed;
    private MostPlayedProvider playbackTracker;
    private NotificationManager notificationManager;

    /**
     * Records the effect settings applied through this service. initEffects creates a new one each
     * time, and it stays null when initEffects returns early because no equalizer is available.
     */
    private EqualizerModel equalizerModel;

    private Equalizer equalizer;
    private Virtualizer virtualizer;
    private BassBoost bassBoost;

    boolean focusChanged;
    long lastMediaButtonTime;

    //latest album art
    Bitmap albumArt;
    boolean volumeDucked;

    boolean pausedByTransientLoss;

    /**
     * playState starts at 1. In that state startPlayback loads the current song from scratch, as
     * it also does for 4.
     */
    public MusicPlayerService() {
        playState = 1;
        currentIndex = 0;
        lastMediaButtonTime = 0;
        albumArt = null;
        volumeDucked = false;
        pausedByTransientLoss = false;
        noisyReceiver = new BecomingNoisyReceiver(this);
        sessionCallback = new MediaSessionCallback(this);
    }

    /**
     * Channel id the notification methods look up before creating a channel; it matches the id
     * NotificationFactory uses.
     */
    String checkedChannelId = "Music Player";
    String channelId = checkedChannelId;
    String channelName = "SamSung Music";



    /**
     * Posts the notification shown while a song plays, with a Pause action, as the foreground
     * notification. Under media style the actions go in as Previous, Pause, Next and Close, so
     * compact view indexes 0 to 3 show all four. playlist must hold currentIndex.
     */
    void showPauseNotification(Bitmap bitmap) {
        NotificationCompat.Builder notification = NotificationFactory.buildNotification(this, playlist.get(currentIndex), bitmap);

        if (notification == null)
            return;

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Devices whose manufacturer string contains the checked name get a plain notification,
        // with no media style and no Previous action.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
        if (!manufacturer.contains("huawei")) {
            //media style
            MediaStyle style = new MediaStyle()
                    .setShowActionsInCompactView(0, 1, 2, 3);

            // Linking the session token lets the system show the session's controls and art with
            // the notification.
            style.setMediaSession (mediaSession.getSessionToken ());
            notification.setStyle(style);
            notification.addAction(new NotificationCompat.Action(
                    R.drawable.ico_back_song_1, "Previous",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
        }

        notification.addAction(new NotificationCompat.Action(R.drawable.ico_pause_button,
                "Pause", MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));
        notification.addAction(new NotificationCompat.Action(
                R.drawable.ico_next_song_1, "Next",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));

        notification.addAction(new NotificationCompat.Action(
                R.drawable.ico_delete, "Close",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this, PlaybackStateCompat.ACTION_STOP)));

        notification.setSmallIcon(R.drawable.ico_mini_ico_noti);
        notification.setAutoCancel(false);
        notification.setOngoing(true);
        // Creates the high-importance channel only when no channel with this id is registered yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(checkedChannelId) == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Uses the same id that onDestroy cancels. A failure to go foreground is only printed.
        try {
            startForeground(100010111, notification.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showPauseNotification but with a Play action. Compact view indexes 3, 1 and 2 show
     * Close, Play and Next in that order, and Previous at index 0 is left out. It does not fetch
     * the notification manager itself, so onCreate or an earlier call must have set it.
     */
    void showPlayNotification(Bitmap bitmap) {
        NotificationCompat.Builder notification = NotificationFactory.buildNotification(this, playlist.get(currentIndex), bitmap);

        if (notification == null)
            return;

        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
        if (!manufacturer.contains("huawei")) {
            //media style
            MediaStyle style = new MediaStyle()
                    .setShowActionsInCompactView(3, 1, 2);

            style.setMediaSession(mediaSession.getSessionToken());
            notification.setStyle(style);
            notification.addAction(new NotificationCompat.Action(
                    R.drawable.ico_back_song_1, "Previous",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
        }

        notification.addAction(new NotificationCompat.Action(
                R.drawable.ico_play_button, "Play",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)));

        notification.addAction(new NotificationCompat.Action(
                R.drawable.ico_next_song_1, "Next",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));

        notification.addAction(new NotificationCompat.Action(
                R.drawable.ico_delete, "Close",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this, PlaybackStateCompat.ACTION_STOP)));

        notification.setSmallIcon(R.drawable.ico_mini_ico_noti);
        notification.setAutoCancel(false);
        notification.setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(checkedChannelId) == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        try {
            startForeground(100010111, notification.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Publishes the state to the session together with the actions valid in it: PLAY_PAUSE plus
     * PAUSE while playing, and PLAY_PAUSE plus PLAY otherwise. The position is reported as unknown
     * and the speed as 0.
     */
    final void updatePlaybackState(int state) {
        final PlaybackStateCompat.Builder playbackStateCompat = new PlaybackStateCompat.Builder();
        playbackStateCompat.setActions(
                state == PlaybackStateCompat.STATE_PLAYING
                        ? PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE
                        : PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY);
        playbackStateCompat.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0);
        this.mediaSession.setPlaybackState(playbackStateCompat.build());
    }

    /**
     * Requests permanent focus on the music stream and records whether it was granted; any other
     * result leaves audioFocusGranted unchanged. It also replaces audioFocusListener, which
     * onDestroy and requestFocus later use.
     */
    private void requestAudioFocus() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioFocusListener(this);
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        switch (result) {
            case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
                audioFocusGranted = true;
                break;
            case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                audioFocusGranted = false;
                break;
        }
    }

    /**
     * Releases each effect that exists and nulls its field, so a second call does nothing.
     */
    private void releaseEffects() {
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
        if (virtualizer != null) {
            virtualizer.release();
            virtualizer = null;
        }
        if (bassBoost != null) {
            bassBoost.release();
            bassBoost = null;
        }
    }

    /**
     * Installs separate listener objects that hold this service, rather than the service itself.
     */
    private void setPlayerListeners() {
        this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        this.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; the receiver itself is created in the
     * constructor.
     */
    private void registerNoisyReceiver() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(this.noisyReceiver, intentFilter);
    }

    /**
     * The partial wake lock keeps the CPU running while audio plays with the screen off. The
     * player holds it only while playing.
     */
    final void initMediaPlayer() {
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setVolume(1.0f, 1.0f);
    }

    /**
     * Loads a 150 by 150 image for the current song: its album art when the album id is non-empty,
     * otherwise the default song icon. It returns without loading when there is no playlist,
     * currentIndex is past its end, or the entry is null. The task runs asynchronously and hands
     * its result to the given callback.
     */
    final void loadCurrentAlbumArt() {
        if (playlist == null || playlist.size() <= currentIndex || playlist.get(currentIndex) == null) {
            return;
        }
        if (playlist.get(currentIndex).getIdAbum() != null && !playlist.get(currentIndex).getIdAbum().equals("")) {
            new AlbumArtLoadTask(MusicPlayerService.this, playlist.get(currentIndex).getIdAbum(), 150, 150, new SongArtFallbackCallback(MusicPlayerService.this)).execute();
        } else {
            new ArtworkLoadTask(getResources(), R.drawable.ico_item_song, 150, 150, new ServiceArtCallback(MusicPlayerService.this)).execute();
        }


    }

    /**
     * Same checks and sizes as loadCurrentAlbumArt; only the callbacks differ. It is called when
     * playback pauses or the queue ends.
     */
    final void loadFallbackArt() {
        if (playlist == null || playlist.size() <= currentIndex || playlist.get(currentIndex) == null) {
            return;
        }
        if (playlist.get(currentIndex).getIdAbum() != null && !playlist.get(currentIndex).getIdAbum().equals("")) {
            new AlbumArtLoadTask(MusicPlayerService.this, playlist.get(currentIndex).getIdAbum(), 150, 150, new SongArtCallback(MusicPlayerService.this)).execute();
        } else {
            new ArtworkLoadTask(getResources(), R.drawable.ico_item_song, 150, 150, new ServiceArtSetCallback(MusicPlayerService.this)).execute();
        }


    }

    /**
     * Creates the session with MediaButtonReceiver as its media button component and this
     * service's callback, then publishes its token so browser clients can connect. It must run
     * before any method that touches mediaSession; onCreate calls it right after initMediaPlayer.
     */
    private void initMediaSession() {
        //init componentname
        ComponentName componentName = new ComponentName(this.getApplicationContext(), MediaButtonReceiver.class);

        //init mediasession
        this.mediaSession = new MediaSessionCompat(this.getApplicationContext(), "Tag", componentName, null);
        this.mediaSession.setCallback(this.sessionCallback);

        //set flags
        this.mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        //build intent for media buttons
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setClass(this, MediaButtonReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        mediaSession.setMediaButtonReceiver(pendingIntent);

        // Set the session's token so that client activities can communicate with it.
        setSessionToken(mediaSession.getSessionToken());
    }

    /**
     * Builds the session metadata: art from albumArt when it is set, plus the title, artist and
     * queue position of the current song.
     */
    final void updateMetadata() {
        //metadata
        final MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();

        // Without cached art, the background image loads asynchronously and its callback receives
        // this same builder. The metadata set at the end of this call carries no art.
        if (albumArt == null) {
            new ArtworkLoadTask(getResources(), R.drawable.bgr_app, 300, 300, new MetadataArtCallback(MusicPlayerService.this, metadata)).execute();
        } else {
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, albumArt);
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
            metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, albumArt);
        }

        if (playlist != null) {
            // currentIndex must be a valid index whenever playlist is set, since it is not checked
            // here.
            metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, playlist.get(currentIndex).getNameSong());
            metadata.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playlist.get(currentIndex).getNameArtist());
            // The track number is the 1-based position in the playlist, and the count its size.
            metadata.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, currentIndex + 1);
            metadata.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playlist.size());
        }

        //apply the metadata to mediasession
        this.mediaSession.setMetadata(metadata.build());
    }

    /**
     * Scales the value by 25 and sends it to both the model and the bass boost, so 40 gives 1000
     * and 10 gives 250. It does nothing unless bass boost exists and is enabled. Failures from the
     * effect are printed and swallowed, and the model may already hold the new value when
     * setStrength throws.
     */
    public void setBassStrength(int strengthPercent) {
        if (bassBoost != null && bassBoost.getEnabled()) {
            short strength = (short) (strengthPercent * 25.0f);
            try {
                equalizerModel.setBassStrength(strength);
                bassBoost.setStrength(strength);
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } catch (UnsupportedOperationException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * A presetPos of -1 means custom levels: the first five values of preset.getValue() go to
     * bands 0 to 4, so the array needs at least five entries and the equalizer at least five
     * bands. Any other presetPos selects the equalizer's own preset of that number. In both cases
     * the model keeps the values, name and position. Nothing happens unless the equalizer exists
     * and is enabled.
     */
    public void applyEqualizerPreset(EqualizerSelect preset, int presetPos) {
        if (equalizer != null && equalizer.getEnabled()) {
            if (presetPos == -1) {

                for (int i = 0; i < 5; i++) {
                    equalizer.setBandLevel((short) i, (short) preset.getValue()[i]);
                    equalizerModel.setSeekbarpos(preset.getValue());
                }
            } else {
                equalizer.usePreset((short) presetPos);
                for (int i = 0; i < 5; i++) {
                    equalizerModel.setSeekbarpos(preset.getValue());
                }
            }
            equalizerModel.setNameEqualizerModel(preset.getName());
            equalizerModel.setPresetPos(presetPos);

        }
    }

    /**
     * Stops any playing or paused song, copies songs into a new list, and starts at index start
     * with play(). Adding to or removing from the caller's list later does not change the queue.
     * start must be a valid index of songs. A null or empty list leaves the old queue in place
     * after stopping.
     */
    public void setPlaylist(ArrayList<SongsMusicStructEnity> songs, int start) {
        // In states 2 and 3 a source is loaded. Resetting to 4 lets startPlayback set a new data
        // source.
        if (playState == 2 || playState == 3) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            playState = 4;
        }

        if (songs != null && songs.size() > 0) {
            currentIndex = start;

            playlist = new ArrayList<>();
            playlist.addAll(songs);
            currentSong = playlist.get(currentIndex);
            playState = 4;

            play();
        }
    }

    /**
     * Attaches the equalizer, bass boost and virtualizer to the player's audio session at priority
     * 0, so it must run after initMediaPlayer. Each effect is set up in its own try block, and one
     * that fails is left null without stopping the others. When no equalizer is available nothing
     * is created and equalizerModel is not replaced.
     */
    public void initEffects(boolean enabled) {

        if (!AudioUtils.isEqualizerAvailable()) {
            equalizer = null;
            return;
        }

        //try to initialise equalizer
        try {
            equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            equalizer.setEnabled(enabled);
        } catch (RuntimeException exception) {
            equalizer = null;
            exception.printStackTrace();
        }
        //try to initialise bassboost
        try {
            bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());
            final BassBoost.Settings settings = bassBoost.getProperties();
            // Copies the current settings through their string form, so that only the strength
            // changes; it is reset to 25.
            final BassBoost.Settings properties = new BassBoost.Settings(settings.toString());
            //reset to default
            properties.strength = 25;
            bassBoost.setProperties(properties);
            bassBoost.setEnabled(enabled);

        } catch (RuntimeException exception) {
            bassBoost = null;
            exception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        //try to initialise virtualizer
        try {
            virtualizer = new Virtualizer(0, mediaPlayer.getAudioSessionId());
            // The virtualizer is enabled only on devices that support setting its strength.
            if (AudioUtils.isVirtualizerStrengthSupported(virtualizer)) {
                virtualizer.setEnabled(enabled);
            }
        } catch (RuntimeException exception) {
            virtualizer = null;
            exception.printStackTrace();
        }
        equalizerModel = new EqualizerModel();
    }

    public ArrayList<SongsMusicStructEnity> getPlaylist() {
        return playlist;
    }

    public ArrayList<SongsMusicStructEnity> getSongs() {
        return getPlaylist();
    }

    /**
     * Unlike setBassStrength, this turns the virtualizer on when it is off. The same scale
     * applies, so 20 gives 500.
     */
    public void setVirtualizerStrength(int strengthPercent) {
        if (virtualizer != null && AudioUtils.isVirtualizerStrengthSupported(virtualizer)) {
            if (!virtualizer.getEnabled()) {
                virtualizer.setEnabled(true);
            }
            short strength = (short) (strengthPercent * 25.0f);
            try {
                equalizerModel.setVirtualizerStrength(strength);
                virtualizer.setStrength(strength);
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } catch (UnsupportedOperationException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Toggles each effect that exists and records the flag in the model. The virtualizer is
     * toggled only when its strength is supported.
     */
    public void setEffectsEnabled(boolean enabled) {
        if (equalizer != null) {
            equalizer.setEnabled(enabled);
        }
        if (bassBoost != null) {
            bassBoost.setEnabled(enabled);
        }
        if (virtualizer != null) {
            if (AudioUtils.isVirtualizerStrengthSupported(virtualizer)) {
                virtualizer.setEnabled(enabled);
            }
        }
        if (equalizerModel != null) {
            equalizerModel.setEqualizerEnabled(enabled);
        }
    }

    public void setEqualizerEnabled(boolean enabled) {
        setEffectsEnabled(enabled);
    }

    public void skipPrevious() {
        this.playPrevious();
    }

    /**
     * Toggles playback. In state 2 it pauses, publishes the paused state and loads fallback art.
     * Otherwise it starts or resumes through startPlayback, then publishes playing or stopped
     * depending on whether state 2 was reached; on success it activates the session and loads art
     * at two sizes. Either way the flag goes out in a CHECK broadcast. A null or empty playlist
     * makes it do nothing, with no broadcast.
     */
    public void play() {
        if (playlist != null && playlist.size() > 0) {
            if (isPlayingNow()) {
                this.pause();
                this.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                loadFallbackArt();
                isPlaying = false;
            } else {
                this.startPlayback();
                // Read after startPlayback, so a song that could not be prepared is not reported
                // as playing.
                isPlaying = isPlayingNow();
                if (!isPlaying) {
                    this.updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
                } else {
                    this.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    this.mediaSession.setActive(true);
                    loadCurrentAlbumArt();
                    // Only a null album id takes the default image here; an empty id still goes to
                    // AlbumArtLoadTask.
                    if (playlist.get(currentIndex).getIdAbum() != null) {
                        new AlbumArtLoadTask(MusicPlayerService.this, playlist.get(currentIndex).getIdAbum(), 300, 300, new DefaultArtCallback(MusicPlayerService.this)).execute();
                    } else {
                        new ArtworkLoadTask(getResources(), R.drawable.bgr_app, 300, 300, new RefreshArtCallback(MusicPlayerService.this)).execute();
                    }
                }
            }
            // Sent through the application context with the flag under the extra named boolean,
            // for any receiver registered for CHECK.
            Intent intent = new Intent();
            intent.setAction("CHECK");
            intent.putExtra("boolean", isPlaying);
            getBaseContext().getApplicationContext().sendBroadcast(intent);
        }
    }

    public void togglePlayPause() {
        play();
    }

    public void playNext() {
        this.moveToNext();
    }

    public EqualizerModel getEqualizerModel() {
        return equalizerModel;
    }

    public Equalizer getEqualizer() {
        return equalizer;
    }

    public Virtualizer getVirtualizer() {
        return virtualizer;
    }

    public BassBoost getBassBoost() {
        return bassBoost;
    }

    public SongsMusicStructEnity getCurrentSong() {
        return currentSong;
    }

    /**
     * From state 1 or 4 it sets the current song's path, prepares it synchronously, starts it,
     * moves to 2, records the play in the recent and most-played providers, and notifies listeners
     * that the song started. From 3 it resumes and notifies listeners through onSongPaused. In
     * state 2 it does nothing. Other exceptions are printed and swallowed, so callers learn the
     * outcome only from playState.
     */
    public void startPlayback() {
        try {
            AppState.isPlayerStarted = true;

            // Check the player state, when not stopped or paused,
            // we can assume it is running or preparing to run.
            switch (playState) {
                case 1:
                case 4: {
                    // Cleared before a new song loads; isReady reads it.
                    AppState.prepared = false;

                    try {
                        if (currentIndex >= 0) {

                            if (playlist != null && playlist.size() > 0 && playlist.get(currentIndex) != null) {
                                // A song with a null path is prepared without setting a new data
                                // source.
                                if (playlist.get(currentIndex).getSongpath() != null) {
                                    mediaPlayer.setDataSource(playlist.get(currentIndex).getSongpath());
                                }

                                currentSong = playlist.get(currentIndex);

                            }
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            playState = 2;

                            // Needs onCreate to have set both providers.
                            recentlyPlayed.recordPlay(currentSong.getIdSong());
                            playbackTracker.recordPlay(currentSong.getIdSong());
                        }
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        // The song could not be prepared: the player is let go, so the next song
                        // can be given to it, and no start is reported.
                        mediaPlayer.reset();
                        return;
                    }
                    SongEventDispatcher.notifyStarted(playlist.get(currentIndex));
                    break;
                }
                case 3: {
                    mediaPlayer.start();
                    playState = 2;
                    for (SongEventListener listener : SongEventDispatcher.getListeners()) {
                        listener.onSongPaused(playlist.get(currentIndex));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads playState only; 2 means started and not paused.
     */
    public boolean isPlayingNow() {
        return playState == 2;
    }

    public boolean isPlaying() {
        return isPlayingNow();
    }

    /**
     * True once the player has prepared the current song: PreparedListener sets the flag and
     * startPlayback clears it before it loads a new one.
     */
    public boolean isReady() {
        return AppState.prepared;
    }

    /**
     * Only a playing song is paused. In any other state this does nothing and notifies no one.
     */
    public void pause() {
        if (this.playState == 2) {
            mediaPlayer.pause();
            playState = 3;
            for (SongEventListener listener : SongEventDispatcher.getListeners()) {
                listener.onSongStopped(playlist.get(currentIndex));
            }
        }
    }

    /**
     * Notifies listeners through onSongNext for the current song even when nothing is playing. It
     * then stops and resets the player if it was playing or paused, leaving state 4. The queue and
     * index are kept.
     */
    public void stop() {
        if (playlist != null && playlist.size() > 0 && playlist.get(currentIndex) != null) {
            for (SongEventListener listener : SongEventDispatcher.getListeners()) {
                listener.onSongNext(playlist.get(currentIndex));
            }
        }
        if (playState == 2 || playState == 3) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            playState = 4;
        }
    }

    /**
     * While playing, the last song wraps to index 0 only when repeatAll is set; otherwise playback
     * stops on the last index. When not playing, it always wraps. For example, with 3 songs, index
     * 2 becomes 0. With shuffle set, a random other song of the queue plays instead, in either
     * case.
     */
    public void moveToNext() {
        if (isPlayingNow()) {
            if (playlist != null && playlist.size() > 0) {
                // Resetting to 4 first makes play() load the new index instead of pausing.
                if (playState == 2
                        || playState == 3) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    playState = 4;
                }
                // Shuffle does not check repeat-all, so it never ends the queue.
                if (AppState.isShuffle) {
                    currentIndex = randomOtherIndex();
                } else if (currentIndex >= playlist.size() - 1) {
                    // Without repeat-all the queue ends here: fallback art loads and the player
                    // stops, with currentIndex still on the last song.
                    if (AppState.isRepeatAll == false) {
                        loadFallbackArt();
                        stop();
                        return;
                    } else {
                        currentIndex = 0;

                    }
                } else {
                    currentIndex = currentIndex + 1;
                }
                play();
                return;
            }
        } else if (playlist != null && playlist.size() > 0) {
            if (playState == 3) {
                // A paused song is let go, so play() loads the next one instead of resuming it.
                mediaPlayer.stop();
                mediaPlayer.reset();
                playState = 4;
            }
            if (AppState.isShuffle) {
                currentIndex = randomOtherIndex();
            } else if (currentIndex >= playlist.size() - 1) {
                currentIndex = 0;
            } else {
                currentIndex = currentIndex + 1;
            }
            play();
            return;
        }
        // Reached only when the queue is null or empty.
        loadFallbackArt();
    }

    /** A random index of the queue other than the current one; 0 when the queue has one song. */
    private int randomOtherIndex() {
        if (playlist.size() == 1) {
            return 0;
        }
        // Draws one of size minus 1 values and shifts those at or above the current index up by
        // one, so each other index is equally likely. For 4 songs at index 1, a draw of 0 stays 0,
        // 1 becomes 2, and 2 becomes 3.
        int index = random.nextInt(playlist.size() - 1);
        return index >= currentIndex ? index + 1 : index;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    /**
     * Order matters here. The player must exist before initEffects reads its audio session id, the
     * session before its token is published, and the providers before startPlayback records a
     * play.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initMediaPlayer();
        initMediaSession();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        registerNoisyReceiver();
        setPlayerListeners();

        requestAudioFocus();
        initEffects(PrefsStore.isEqualizerEnabled(this));
        playbackTracker = MostPlayedProvider.getInstance(this);
        recentlyPlayed = RecentlyPlayedProvider.getInstance(this);
    }

    /**
     * Undoes onCreate in turn: it abandons audio focus, unregisters the noisy receiver, releases
     * the effects, the player and the session, and cancels the foreground notification by the id
     * passed to startForeground. instance is cleared first, so getInstance returns null from this
     * point.
     */
    @Override
    public void onDestroy() {
        // Service is being killed, so make sure we release our resources
        instance = null;
        super.onDestroy();
        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            manager.abandonAudioFocus(audioFocusListener);
        }
        unregisterReceiver(noisyReceiver);
        releaseEffects();
        // Also lets go of the player's wake lock.
        mediaPlayer.release();
        mediaSession.release();
        //cancel notification
        NotificationManagerCompat.from(this).cancel(100010111);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Only this app's own package gets a root. Returning null refuses the connection of any other
     * client.
     */
    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            // Returns a root ID that clients can use with onLoadChildren() to retrieve
            // the content hierarchy.
            return new MediaBrowserServiceCompat.BrowserRoot(getString(R.string.app_name), null);
        } else {
            return null;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Sends no items, so the browse tree is empty for every parent.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    /**
     * Notification actions and the delete intent are media button pending intents.
     * MediaButtonReceiver starts this service with them, and handleIntent passes the key event to
     * the session, which calls sessionCallback.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * At index 0 nothing happens, since there is no wrap to the last song. Otherwise the player is
     * reset, the index drops by one and play() starts that song; listeners then get onSongPrevious
     * with the new current song.
     */
    public void playPrevious() {
        if (currentIndex > 0) {
            if (playState == 2
                    || playState == 3) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                playState = 4;
            }
            currentIndex = currentIndex - 1;
            play();
            for (SongEventListener listener : SongEventDispatcher.getListeners()) {
                listener.onSongPrevious(playlist.get(currentIndex));
            }

        }
    }

    /**
     * Asks again for permanent focus with the listener created by requestAudioFocus and returns
     * true only when it is granted. It returns false when no audio manager is available.
     */
    public boolean requestFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        return audioManager != null &&
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
