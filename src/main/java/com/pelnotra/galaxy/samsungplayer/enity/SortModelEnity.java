/*
 * Data holder with a single string field exposed through a getter.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

/**
 * A list row's section letters, for the adapters' letter index.
 */
public class SortModelEnity {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
