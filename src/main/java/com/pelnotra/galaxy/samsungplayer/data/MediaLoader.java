/*
 * Offers static entry points that each create a fresh empty list, start the matching background
 * load task with it and the caller's listener, and return at once. Results arrive later through
 * the listener. It also holds the helpers the tasks share: building album-art URIs, counting
 * names, removing duplicate strings, and splitting file paths into folder name and folder path.
 */
package com.pelnotra.galaxy.samsungplayer.data;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.pelnotra.galaxy.samsungplayer.enity.AlbumMusicMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.ArtistMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.FolderMusicStructEnity;
import com.pelnotra.galaxy.samsungplayer.enity.SongsMusicStructEnity;

import java.util.ArrayList;

public class MediaLoader {

	public static void loadSongsByAlbum(Context context, long idAlbum, AlbumSongsCallback listener) {
		ArrayList<SongsMusicStructEnity> songs = new ArrayList<SongsMusicStructEnity>();
		AlbumSongsLoadTask loadTask = new AlbumSongsLoadTask(context, idAlbum, songs, listener);
		loadTask.execute();
	}

	public static void loadFolders(Context context, FolderCallback listener) {
		ArrayList<FolderMusicStructEnity> folders = new ArrayList<FolderMusicStructEnity>();
		FolderLoadTask loadTask = new FolderLoadTask(context, folders, listener);
		loadTask.execute();
	}

	public static void loadAlbums(Context context, AlbumCallback listener) {
		ArrayList<AlbumMusicMusicStructEnity> albums = new ArrayList<AlbumMusicMusicStructEnity>();
		AlbumLoadTask loadTask = new AlbumLoadTask(context, albums, listener);
		loadTask.execute();
	}

	public static void loadArtists(Context context, ArtistCallback listener) {
		ArrayList<ArtistMusicStructEnity> artists = new ArrayList<ArtistMusicStructEnity>();
		ArtistLoadTask loadTask = new ArtistLoadTask(context, artists, listener);
		loadTask.execute();
	}

	public static void loadAllSongs(Context context, AllSongsCallback listener) {
		ArrayList<SongsMusicStructEnity> songs = new ArrayList<SongsMusicStructEnity>();
		AllSongsLoadTask loadTask = new AllSongsLoadTask(context, songs, listener);
		loadTask.execute();
	}

	public static void loadSongsByArtist(Context context, String artist, ArtistSongsCallback listener) {
		ArrayList<SongsMusicStructEnity> songs = new ArrayList<SongsMusicStructEnity>();
		ArtistSongsTask loadTask = new ArtistSongsTask(context, artist, songs, listener);
		loadTask.execute();
	}

	/**
	 * The folder load runs first and its result goes to a FolderSongsLoader, which holds the
	 * name, the song list and the caller's listener.
	 */
	public static void loadSongsByFolderName(Context context,String name, FolderLoadCallback listener) {
		ArrayList<SongsMusicStructEnity> songs = new ArrayList<SongsMusicStructEnity>();
		loadFolders(context, new FolderSongsLoader(context, name, songs, listener));
	}

	
	/**
	 * Counts exact, case-sensitive matches only; for paths ["Music","Music","Download"] and
	 * "Music" it returns 2.
	 */
	static int countOccurrences(ArrayList<String> paths, String folder) {
		int count = 0;
		for (int i = 0; i < paths.size(); i++) {
			if (folder.equals(paths.get(i))) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns null when the append fails, for example when a null id fails to unbox, which callers
	 * see as a NullPointerException on toString.
	 */
	static Uri albumArtUri(Long albumid) {
		final Uri artworkuri = Uri.parse("content://media/external/audio/albumart");
		Uri uri = null;
		try {
			uri = ContentUris.withAppendedId(artworkuri, albumid);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return uri;
	}

	static ArrayList<String> removeDuplicates(ArrayList<String> list) {

		// Iterates a snapshot array so removals don't disturb the loop, and each pass removes the
		// last copy, so ["a","b","a","a"] becomes ["a","b"]. The list is changed in place and also
		// returned.
		for (Object elem : list.toArray()) {
			if (list.indexOf(elem) != list.lastIndexOf(elem)) {
				list.remove(list.lastIndexOf(elem));
			}
		}
		return list;
	}

	static String getFolderName(String data) {
		String nameFolder = "";
		try {
			if (data != null) {
				// Takes the segment before the file name, so "/storage/emulated/0/Music/a.mp3"
				// gives "Music". Input without "/" throws and returns "<unknown>", and null
				// returns "".
				String path = data.substring(0, data.lastIndexOf("/"));
				nameFolder = path.substring(path.lastIndexOf("/") + 1, path.length());
				if (nameFolder.equals("0"))
					nameFolder = "External Storage";
			}
		} catch (Exception e) {
			return "<unknown>";
		}
		return nameFolder;
	}

	static String getFolderPath(String data) {
		String path = "";
		// Drops the last segment. A non-empty string with no "/" throws
		// StringIndexOutOfBoundsException, which is not caught here.
		if (data != null && !data.equals(""))
			path = data.substring(0, data.lastIndexOf("/"));
		return path;
	}
}
