/*
 * Carries one artist's name, id, song and album counts, uri and date added, and flattens them into
 * a Parcel so they can cross between Android components. writeToParcel writes six values in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The date goes last as a boxed value.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class ArtistMusicStructEnity implements Parcelable {

    public static final Creator<ArtistMusicStructEnity> CREATOR = new Creator<ArtistMusicStructEnity>() {
        @Override
        public ArtistMusicStructEnity createFromParcel(Parcel source) {
            return new ArtistMusicStructEnity(source);
        }

        @Override
        public ArtistMusicStructEnity[] newArray(int size) {
            return new ArtistMusicStructEnity[size];
        }
    };

    /**
     * Starts as an empty string rather than null, but setStrArtist and the Parcel constructor can
     * still store null here.
     */
    private String strArtist = "";
    private long idArtists;
    private long numberSongOfArtist;
    private long numberAlbumOfArtist;
    private String uriString;
    /**
     * Boxed, so it is null until setDate_added is called or a Parcel supplies a value.
     */
    private Long date_added;

    public ArtistMusicStructEnity() {
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances from a Parcel
     * through CREATOR.
     */
    protected ArtistMusicStructEnity(Parcel in) {
        this.strArtist = in.readString();
        this.idArtists = in.readLong();
        this.numberSongOfArtist = in.readLong();
        this.numberAlbumOfArtist = in.readLong();
        this.uriString = in.readString();
        // The date travels as a value, so a null date stays null.
        this.date_added = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getDate_added() {
        return date_added;
    }

    /**
     * Takes a primitive long, so this setter never stores null.
     */
    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    public long getIdArtists() {
        return idArtists;
    }

    public void setIdArtists(long idArtists) {
        this.idArtists = idArtists;
    }

    public long getNumberAlbumOfArtist() {
        return numberAlbumOfArtist;
    }

    public void setNumberAlbumOfArtist(long numberAlbumOfArtist) {
        this.numberAlbumOfArtist = numberAlbumOfArtist;
    }

    public long getNumberSongOfArtist() {
        return numberSongOfArtist;
    }

    public void setNumberSongOfArtist(long numberSongOfArtist) {
        this.numberSongOfArtist = numberSongOfArtist;
    }

    public String getUriString() {
        return uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public String getStrArtist() {
        return strArtist;
    }

    public void setStrArtist(String strArtist) {
        this.strArtist = strArtist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null Parcel writes nothing. Any exception thrown while writing is logged and printed
        // rather than passed to the caller, so the method returns normally either way.
        try {
            if (parcel != null) {
                parcel.writeString(this.strArtist);
                parcel.writeLong(this.idArtists);
                parcel.writeLong(this.numberSongOfArtist);
                parcel.writeLong(this.numberAlbumOfArtist);
                parcel.writeString(this.uriString);
                parcel.writeValue(this.date_added);
            }
        } catch (Exception e) {
            Log.e("ArtistMusicStructEnity", "writeToParcel: " + e.getMessage());
            e.printStackTrace();
        }

    }
}
