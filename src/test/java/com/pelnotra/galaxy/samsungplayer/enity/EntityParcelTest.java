/*
 * Writes each entity to a Parcel and reads it back through its CREATOR. The checks are that set
 * values survive and that fields left null, such as a missing art URI, date or year, come back
 * null.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityParcelTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        // Parcel.obtain may hand out a pooled parcel, which recycle returns afterwards.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; without it the read would begin past the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void savedSongKeepsItsIdDurationAndDatesWhenItHasNoArt() {
        // Id 5, duration 180000, a null art URI and dates 100 and 200 are the values checked
        // below.
        SongsMusicStructEnity song = new SongsMusicStructEnity(5, 9, "Song", "Artist", "Album", 180000, "/a.mp3", "a.mp3", 3, null, 100, 200);
        SongsMusicStructEnity copy = roundTrip(song, SongsMusicStructEnity.CREATOR);

        assertEquals(Long.valueOf(5), copy.getIdSong());
        assertEquals(Long.valueOf(180000), copy.getDurationSong());
        // The missing art URI must come back as null, not as a string.
        assertNull(copy.getUriAvataAlbum());
        assertEquals(Long.valueOf(100), copy.getDate_added());
        assertEquals(Long.valueOf(200), copy.getDate_modified());
    }

    @Test
    public void savedArtistWithoutArtOrDateIsReadBack() {
        ArtistMusicStructEnity artist = new ArtistMusicStructEnity();
        artist.setStrArtist("Artist");
        // Only the name and song count are set, leaving art and date unset.
        artist.setNumberSongOfArtist(4);
        ArtistMusicStructEnity copy = roundTrip(artist, ArtistMusicStructEnity.CREATOR);

        assertEquals("Artist", copy.getStrArtist());
        assertEquals(4, copy.getNumberSongOfArtist());
        // A date never set must come back as null.
        assertNull(copy.getDate_added());
    }

    @Test
    public void savedAlbumWithoutYearIsReadBack() {
        AlbumMusicMusicStructEnity album = new AlbumMusicMusicStructEnity();
        album.setNameAlbum("Album");
        AlbumMusicMusicStructEnity copy = roundTrip(album, AlbumMusicMusicStructEnity.CREATOR);

        assertEquals("Album", copy.getNameAlbum());
        // A year never set must come back as null.
        assertNull(copy.getFirstYear());
    }

    @Test
    public void savedFolderWithoutDateIsReadBack() {
        FolderMusicStructEnity folder = new FolderMusicStructEnity();
        folder.setNameFolder("Music");
        FolderMusicStructEnity copy = roundTrip(folder, FolderMusicStructEnity.CREATOR);

        assertEquals("Music", copy.getNameFolder());
        // The unset folder date survives the round trip as null.
        assertNull(copy.getDate_added());
    }
}
