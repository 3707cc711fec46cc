/*
 * Holds a playlist's id, name, song count and date added, plus a list of songs, and can be passed
 * through a Parcel between Android components. CREATOR calls the Parcel constructor, which reads
 * the four scalar fields in the order writeToParcel writes them. The song list is not written to
 * the parcel, so a rebuilt instance has a null list until setmMusicStructArrayList is called.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlaylistEnity implements Parcelable {
    public static final Creator<PlaylistEnity> CREATOR = new Creator<PlaylistEnity>() {
        @Override
        public PlaylistEnity createFromParcel(Parcel source) {
            return new PlaylistEnity(source);
        }

        @Override
        public PlaylistEnity[] newArray(int size) {
            return new PlaylistEnity[size];
        }
    };
    /**
     * Stored and returned by reference, so a caller that changes the returned list changes this
     * playlist's list too.
     */
    private ArrayList<SongsMusicStructEnity> mMusicStructArrayList;

    private long id;
    private String name;
    private int songCount;
    private long date_added;

    public PlaylistEnity(long id, String name, int songCount, long date_added) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.date_added = date_added;
    }

    /**
     * Blank playlist: id -1, empty name, song count -1 and date 0; the song list stays null.
     */
    public PlaylistEnity() {
        this.id = -1;
        this.name = "";
        this.songCount = -1;
        this.date_added = 0;
    }

    protected PlaylistEnity(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.songCount = in.readInt();
        this.date_added = in.readLong();
    }

    public long getDate_added() {
        return date_added;
    }

    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSongCount() {
        return songCount;
    }

    public ArrayList<SongsMusicStructEnity> getmMusicStructArrayList() {
        return mMusicStructArrayList;
    }

    public void setmMusicStructArrayList(ArrayList<SongsMusicStructEnity> mMusicStructArrayList) {
        this.mMusicStructArrayList = mMusicStructArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four values in a fixed order, a long, a string, an int and a long, which the Parcel
        // constructor reads back in the same sequence.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.songCount);
        dest.writeLong(this.date_added);
    }
}
