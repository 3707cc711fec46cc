/*
 * Plain holder for a genre's id, name, uri and song count, with no parcelling or logic. A new
 * instance has id 0, count 0 and both strings null until the setters fill them in.
 */
package com.pelnotra.galaxy.samsungplayer.enity;

public class GenresMusicStructEnity {
    private String nameGenres;
    private String uriRenres;
    private int numberSongInGenres;
    private long idGrenres;

    public long getIdGrenres() {
        return idGrenres;
    }

    public void setIdGrenres(long idGrenres) {
        this.idGrenres = idGrenres;
    }

    public String getNameGenres() {
        return nameGenres;
    }

    public void setNameGenres(String nameGenres) {
        this.nameGenres = nameGenres;
    }

    public int getNumberSongInGenres() {
        return numberSongInGenres;
    }

    public void setNumberSongInGenres(int numberSongInGenres) {
        this.numberSongInGenres = numberSongInGenres;
    }

    public String getUriRenres() {
        return uriRenres;
    }

    public void setUriRenres(String uriRenres) {
        this.uriRenres = uriRenres;
    }
}
