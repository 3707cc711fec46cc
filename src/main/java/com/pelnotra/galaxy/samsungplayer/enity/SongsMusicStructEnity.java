/*
 * Describes one song and passes it through a Parcel between Android components. It holds the
 * artist, title, album, path and display text, album art uri, song and album ids, duration,
 * playlist id, two boolean flags, and added and modified dates. writeToParcel writes these
 * fourteen values, and the protected Parcel constructor reads them back in the same order; CREATOR
 * uses that constructor on the receiving side. The no-arg constructor leaves every boxed Long
 * null, while the full constructor boxes its primitive arguments, so none of them are null.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

import android.os.Parcel;
import android.os.Parcelable;

public class SongsMusicStructEnity implements Parcelable {

    public static final Creator<SongsMusicStructEnity> CREATOR = new Creator<SongsMusicStructEnity>() {
        @Override
        public SongsMusicStructEnity createFromParcel(Parcel source) {
            return new SongsMusicStructEnity(source);
        }

        @Override
        public SongsMusicStructEnity[] newArray(int size) {
            return new SongsMusicStructEnity[size];
        }
    };

    private String nameArtist;
    private String nameSong;
    private String mAlbum;
    private String songpath;
    private String mDisplay;
    /**
     * Song id, album id and duration are boxed Longs and may be null; for example, a null from
     * getIdSong assigned to a long variable throws a NullPointerException on unboxing.
     */
    private Long idSong;
    private Long idAbum;
    private Long durationSong;
    /**
     * A primitive long, so it is 0 and never null when not set.
     */
    private long idPlaylist;
    private String uriAvataAlbum;
    /**
     * Both flags start false; the full constructor also sets them false explicitly.
     */
    private boolean isSelected = false;
    private boolean isCheckrd;
    private Long date_added;
    private Long date_modified;

    public SongsMusicStructEnity() {

    }

    /**
     * Arguments come in a different order from the fields: song id, album id, song name, then
     * artist name. Swapping nameSong and nameArtist at a call site still compiles but swaps the
     * two values. The primitive longs are boxed on assignment.
     */
    public SongsMusicStructEnity(long idSong, long idAbum, String nameSong, String nameArtist, String mAlbum, long durationSong, String songpath, String mDisplay, long idPlaylist, String uriAvataAlbum, long date_added, long date_modified) {
        this.idSong = idSong;
        this.idAbum = idAbum;
        this.nameArtist = nameArtist;
        this.nameSong = nameSong;
        this.mAlbum = mAlbum;
        this.durationSong = durationSong;
        this.songpath = songpath;
        this.mDisplay = mDisplay;
        this.idPlaylist = idPlaylist;
        this.uriAvataAlbum = uriAvataAlbum;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.isSelected = false;
        this.isCheckrd = false;
    }

    /**
     * Must read in writeToParcel's order: artist, song, path, display, album, song id, album id,
     * duration, playlist id, the two flags, art uri, then added and modified dates. The Long fields
     * travel as values, so a null stays null.
     */
    protected SongsMusicStructEnity(Parcel in) {
        this.nameArtist = in.readString();
        this.nameSong = in.readString();
        this.songpath = in.readString();
        this.mDisplay = in.readString();
        this.mAlbum = in.readString();
        this.idSong = (Long) in.readValue(Long.class.getClassLoader());
        this.idAbum = (Long) in.readValue(Long.class.getClassLoader());
        this.durationSong = (Long) in.readValue(Long.class.getClassLoader());
        this.idPlaylist = in.readLong();
        this.isSelected = in.readByte() != 0;
        this.isCheckrd = in.readByte() != 0;
        this.uriAvataAlbum = in.readString();
        this.date_added = (Long) in.readValue(Long.class.getClassLoader());
        this.date_modified = (Long) in.readValue(Long.class.getClassLoader());
    }

    public String getAlbum() {
        return mAlbum;
    }

    public void setAlbum(String album) {
        this.mAlbum = album;
    }

    /**
     * Both dates are boxed and their setters accept null, unlike the full constructor, which takes
     * primitives.
     */
    public Long getDate_added() {
        return date_added;
    }

    public void setDate_added(Long date_added) {
        this.date_added = date_added;
    }

    public Long getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(Long date_modified) {
        this.date_modified = date_modified;
    }

    public String getDisplay() {
        return mDisplay;
    }

    public void setDisplay(String display) {
        this.mDisplay = display;
    }

    public Long getDurationSong() {
        return durationSong;
    }

    public void setDurationSong(Long durationSong) {
        this.durationSong = durationSong;
    }

    public Long getIdAbum() {
        return idAbum;
    }

    public void setIdAbum(Long idAbum) {
        this.idAbum = idAbum;
    }

    public long getIdPlaylist() {
        return idPlaylist;
    }

    /**
     * Takes an int that widens into the long field, so passing 7 stores 7L.
     */
    public void setIdPlaylist(int idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public Long getIdSong() {
        return idSong;
    }

    public void setIdSong(Long idSong) {
        this.idSong = idSong;
    }

    public String getNameArtist() {
        return nameArtist;
    }

    public void setNameArtist(String nameArtist) {
        this.nameArtist = nameArtist;
    }

    public String getNameSong() {
        return nameSong;
    }

    public void setNameSong(String nameSong) {
        this.nameSong = nameSong;
    }

    public String getSongpath() {
        return songpath;
    }

    public void setSongpath(String songpath) {
        this.songpath = songpath;
    }

    public String getUriAvataAlbum() {
        return uriAvataAlbum;
    }

    public void setUriAvataAlbum(String uriAvataAlbum) {
        this.uriAvataAlbum = uriAvataAlbum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean status) {
        this.isSelected = status;
    }

    public boolean isCheckrd() {
        return isCheckrd;
    }

    public void setCheckrd(boolean checkrd) {
        isCheckrd = checkrd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any exception thrown while writing is caught and its stack trace printed, and the method
        // returns normally without telling the caller.
        try {
            dest.writeString(this.nameArtist);
            dest.writeString(this.nameSong);
            dest.writeString(this.songpath);
            dest.writeString(this.mDisplay);
            dest.writeString(this.mAlbum);
            // writeValue writes a type tag before each Long, or a null marker, and the constructor
            // reads these with readValue; changing either side to writeLong or readLong would
            // break the pairing.
            dest.writeValue(this.idSong);
            dest.writeValue(this.idAbum);
            dest.writeValue(this.durationSong);
            dest.writeLong(this.idPlaylist);
            // Each flag becomes one byte, 1 for true and 0 for false, and the constructor treats
            // any nonzero byte as true.
            dest.writeByte((byte) (this.isSelected ? 1 : 0));
            dest.writeByte((byte) (this.isCheckrd ? 1 : 0));
            dest.writeString(this.uriAvataAlbum);
            dest.writeValue(this.date_added);
            dest.writeValue(this.date_modified);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
