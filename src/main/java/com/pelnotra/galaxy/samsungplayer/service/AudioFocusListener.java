package com.pelnotra.galaxy.samsungplayer.service;

import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import com.pelnotra.galaxy.samsungplayer.R;
import com.pelnotra.galaxy.samsungplayer.loader.AlbumArtLoadTask;
import com.pelnotra.galaxy.samsungplayer.loader.ArtworkLoadTask;

/**
 * Handles audio focus changes.
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final MusicPlayerService service;

    AudioFocusListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Set on every focus change, whichever case follows.
        service.focusChanged = true;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (!this.service.isPlayingNow()) {
                    // Gain resumes playback only after a transient loss; otherwise a
                    // paused player stays paused.
                    if (this.service.pausedByTransientLoss) {
                        this.service.pausedByTransientLoss = false;
                        this.service.startPlayback();
                        this.service.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                        this.service.mediaSession.setActive(true);
                        this.service.loadCurrentAlbumArt();
                        // Art is loaded by album id only if currentIndex is inside the playlist
                        // and the song has an album id. Otherwise bgr_app is loaded at 300x300.
                        if (this.service.playlist != null
                                && this.service.playlist.size() > this.service.currentIndex
                                && this.service.playlist
                                .get(this.service.currentIndex).getIdAbum() != null) {
                            new AlbumArtLoadTask(this.service,
                                    this.service.playlist
                                            .get(this.service.currentIndex).getIdAbum(), 300,
                                    300, new FocusArtCallback(this)).execute();
                        } else {
                            new ArtworkLoadTask(this.service.getResources(), R.drawable.bgr_app, 300,
                                    300, new FocusDefaultArtCallback(this)).execute();
                        }
                    }
                } else if (this.service.volumeDucked) {
                    // Still playing after a ducked loss: no art load follows, so full volume
                    // comes back here.
                    this.service.volumeDucked = false;
                    this.service.mediaPlayer.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: pause playback
                if (this.service.isPlayingNow()) {
                    // Unlike the transient case, no resume is marked here, so gaining focus
                    // again will not restart playback.
                    this.service.pause();
                    this.service.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    this.service.loadFallbackArt();
                } else {
                    break;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                this.service.volumeDucked = true;
                // Halves the volume on both channels. The next gain brings it back to 1.0: at once
                // if still playing, else through the focus-art callbacks, when they find
                // volumeDucked set.
                this.service.mediaPlayer.setVolume(0.5f, 0.5f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to pause
                // playback. We don't release the media player because playback
                // is likely to resume
                if (this.service.isPlayingNow()) {
                    // Must be set before pausing so the matching AUDIOFOCUS_GAIN knows to resume.
                    this.service.pausedByTransientLoss = true;
                    this.service.pause();
                    this.service.updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    this.service.loadFallbackArt();
                } else {
                    break;
                }
                break;
        }
    }
}
