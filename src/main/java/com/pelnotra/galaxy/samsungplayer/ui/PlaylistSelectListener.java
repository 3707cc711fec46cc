/*
 * Adds one song to a playlist and reloads that playlist's songs into the content list. A new
 * playlist id is saved as the favorite playlist; -1 falls back to the id already stored, so the
 * song goes into the existing favorite.
 */
package com.pelnotra.galaxy.samsungplayer.ui;

import com.pelnotra.galaxy.samsungplayer.data.PlaylistRepository;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistIdCallback;
import com.pelnotra.galaxy.samsungplayer.playlist.PlaylistSongsManager;
import com.pelnotra.galaxy.samsungplayer.util.PrefsStore;

class PlaylistSelectListener implements PlaylistIdCallback {

    final MainActivity activity;
    final SongsMusicStructEnity songEntity;

    PlaylistSelectListener(MainActivity activity, SongsMusicStructEnity songEntity) {
        this.activity = activity;
        this.songEntity = songEntity;
    }

    @Override
    public void onPlaylistCreated(long playlistId) {
        if (playlistId != -1) {
            PrefsStore.setFavoritePlaylistId(activity, playlistId);
        } else {
            playlistId = PrefsStore.getFavoritePlaylistId(activity);
        }
        long[] ids = {songEntity.getIdSong()};
        PlaylistSongsManager.addSongsToPlaylist(activity, ids, playlistId);
        // The activity's song list is replaced by a fresh query so the content fragment shows the
        // added song.
        activity.songList = PlaylistRepository.getSongsForPlaylist(activity, playlistId);
        activity.contentFragment.onSongsLoaded(activity.songList);
    }
}
