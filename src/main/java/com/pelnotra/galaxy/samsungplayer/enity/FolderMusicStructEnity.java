/*
 * Holds a folder's name, song count, path, uri and date added, and moves them through a Parcel
 * between Android components. writeToParcel writes the five fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order, so a
 * new field has to go at the same place in both.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

import android.os.Parcel;
import android.os.Parcelable;

public class FolderMusicStructEnity implements Parcelable {

    public static final Creator<FolderMusicStructEnity> CREATOR = new Creator<FolderMusicStructEnity>() {
        @Override
        public FolderMusicStructEnity createFromParcel(Parcel source) {
            return new FolderMusicStructEnity(source);
        }

        @Override
        public FolderMusicStructEnity[] newArray(int size) {
            return new FolderMusicStructEnity[size];
        }
    };

    /**
     * With the no-arg constructor the strings and the date start null and the count starts at 0.
     */
    private String nameFolder;
    private int numberSongOfFolder;
    private String path;
    private String uri;
    private Long date_added;

    public FolderMusicStructEnity() {
    }

    protected FolderMusicStructEnity(Parcel parcel) {
        this.nameFolder = parcel.readString();
        // readInt pairs with the writeInt in writeToParcel; the read order of name, count, path,
        // uri and date must match, or every later field shifts.
        this.numberSongOfFolder = parcel.readInt();
        this.path = parcel.readString();
        this.uri = parcel.readString();
        // The date travels as a value, so a null date stays null.
        this.date_added = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    public Long getDate_added() {
        return date_added;
    }

    /**
     * Takes a boxed Long, so null can be stored here.
     */
    public void setDate_added(Long date_added) {
        this.date_added = date_added;
    }

    public String getNameFolder() {
        return nameFolder;
    }

    public void setNameFolder(String nameFolder) {
        this.nameFolder = nameFolder;
    }

    public int getNumberSongOfFolder() {
        return numberSongOfFolder;
    }

    public void setNumberSongOfFolder(int numberSongOfFolder) {
        this.numberSongOfFolder = numberSongOfFolder;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, so a null name, path or uri comes back as null.
        parcel.writeString(this.nameFolder);
        parcel.writeInt(this.numberSongOfFolder);
        parcel.writeString(this.path);
        parcel.writeString(this.uri);
        parcel.writeValue(this.date_added);
    }
}
