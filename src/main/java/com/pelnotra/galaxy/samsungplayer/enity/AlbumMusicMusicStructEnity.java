/*
 * Holds one album's id, name, uri, song count text, art, artist and first year, and moves them
 * between Android components as a Parcel. writeToParcel and the Parcel constructor write and read
 * the same seven fields in the same order: the id as a long, five strings, then the year as a
 * boxed value. CREATOR calls the Parcel constructor on the receiving side.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumMusicMusicStructEnity implements Parcelable {
    /**
     * Android's Parcel machinery looks up this static field by the name CREATOR to rebuild
     * instances; newArray only allocates, leaving every slot null.
     */
    public static final Creator<AlbumMusicMusicStructEnity> CREATOR = new Creator<AlbumMusicMusicStructEnity>() {
        @Override
        public AlbumMusicMusicStructEnity createFromParcel(Parcel source) {
            return new AlbumMusicMusicStructEnity(source);
        }

        @Override
        public AlbumMusicMusicStructEnity[] newArray(int size) {
            return new AlbumMusicMusicStructEnity[size];
        }
    };

    private long idAlbum;
    private String nameAlbum;
    private String uriAlbum;
    /**
     * The song count is kept as text, not as a number, and is parcelled with writeString like the
     * other string fields.
     */
    private String numberSonginAlbum;
    private String albArt;
    private Integer firstYear;
    private String albArtist;

    public AlbumMusicMusicStructEnity(Parcel in) {
        this.idAlbum = in.readLong();
        this.nameAlbum = in.readString();
        this.uriAlbum = in.readString();
        this.numberSonginAlbum = in.readString();
        this.albArt = in.readString();
        this.albArtist = in.readString();
        // readValue pairs with the writeValue call in writeToParcel, which writes a type tag
        // before the number or a null marker, so reading this with readInt would misread the data.
        this.firstYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves every field at its default: id 0 and all references, including the year, null.
     */
    public AlbumMusicMusicStructEnity() {
    }

    public String getAlbArt() {
        return albArt;
    }

    public void setAlbArt(String albArt) {
        this.albArt = albArt;
    }

    public String getAlbArtist() {
        return albArtist;
    }

    public void setAlbArtist(String albArtist) {
        this.albArtist = albArtist;
    }

    public Integer getFirstYear() {
        return firstYear;
    }

    /**
     * Takes a primitive int, so this setter never stores null. The Integer field is null until it
     * is set, and a null year travels through a Parcel as null.
     */
    public void setFirstYear(int firstYear) {
        this.firstYear = firstYear;
    }

    public long getIdAlbum() {
        return idAlbum;
    }

    public void setIdAlbum(long idAlbum) {
        this.idAlbum = idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        this.nameAlbum = nameAlbum;
    }

    public String getNumberSonginAlbum() {
        return numberSonginAlbum;
    }

    public void setNumberSonginAlbum(String numberSonginAlbum) {
        this.numberSonginAlbum = numberSonginAlbum;
    }

    public String getUriAlbum() {
        return uriAlbum;
    }

    public void setUriAlbum(String uriAlbum) {
        this.uriAlbum = uriAlbum;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order must match the Parcel constructor
        // exactly; swapping two writeString calls here would silently swap those fields on the
        // receiving side.
        dest.writeLong(this.idAlbum);
        dest.writeString(this.nameAlbum);
        dest.writeString(this.uriAlbum);
        dest.writeString(this.numberSonginAlbum);
        dest.writeString(this.albArt);
        dest.writeString(this.albArtist);
        dest.writeValue(this.firstYear);

    }
}
