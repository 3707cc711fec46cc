/*
 * Pairs an event string with an optional playlist. The one-argument constructor leaves the
 * playlist null, so readers of getPlayListStruct must allow for null.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

public class EvenChangeTab {
    private String event;
    private PlaylistEnity playListStruct;
    public EvenChangeTab(PlaylistEnity playListStruct, String event) {
        this.playListStruct = playListStruct;
        this.event = event;
    }
    public EvenChangeTab(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public PlaylistEnity getPlayListStruct() {
        return playListStruct;
    }

    public void setPlayListStruct(PlaylistEnity playListStruct) {
        this.playListStruct = playListStruct;
    }
}
