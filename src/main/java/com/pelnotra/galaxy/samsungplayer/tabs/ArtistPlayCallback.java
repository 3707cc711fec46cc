/*
 * Starts playback of an artist's songs from the first track once they have been loaded. If the
 * player service already has an instance, the list goes straight to setPlaylist at position 0.
 * Otherwise the service is started with the detail-artist tab, position 0 and the artist name as
 * extras, and DelayedArtistPlay hands over the same list 200 ms later.
 */
package com.pelnotra.galaxy.samsungplayer.tabs;

import android.content.Intent;
import android.os.Handler;

import com.pelnotra.galaxy.samsungplayer.data.ArtistSongsCallback;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.service.MusicPlayerService;

import java.util.ArrayList;

class ArtistPlayCallback implements ArtistSongsCallback {
    final ArtistTabFragment artistFragment;
    final ArtistMusicStructEnity artist;

    ArtistPlayCallback(ArtistTabFragment artistFragment, ArtistMusicStructEnity artist) {
        this.artistFragment = artistFragment;
        this.artist = artist;
    }

    @Override
	public void onSongsLoaded(ArrayList<SongsMusicStructEnity>  songs) {
		// Only the branch with no instance needs the intent extras; an existing service simply
		// receives the new playlist.
		if(MusicPlayerService.getInstance()!=null) {
			 MusicPlayerService.getInstance().setPlaylist( songs, 0);
		}
		else {

		try {
			Intent intent = new Intent(artistFragment.getContext(), MusicPlayerService.class);
			intent.putExtra("TAB", "DETAIL_ARTIST" );
			intent.putExtra("SONG_POSITION", 0);
			intent.putExtra("NAME_ARTIST", artist.getStrArtist());
            artistFragment.getContext().startService(intent);
			// The delay gives the started service time to create its instance. DelayedArtistPlay
			// checks for the instance again and drops the list if it is still null.
			new Handler().postDelayed(new DelayedArtistPlay(this, songs), 200);
		} catch (Exception ex) {
			// A failure to start the service is only printed, so the songs are not played.
			ex.printStackTrace();
		}
		}
	}
}
