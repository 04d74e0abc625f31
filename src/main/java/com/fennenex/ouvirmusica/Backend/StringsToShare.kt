/*
 * Builds the text a user shares for an artist, album, playlist, song or a selection of lyrics,
 * stores it by destination in a map, and parcels that map. Each content constructor fills only the
 * DEFAULT and TWITTER entries, except the lyrics one, which fills only DEFAULT. getStringToShareOn
 * falls back from the requested destination to DEFAULT and then to the bare share URL. Missing
 * names also reduce the text to that URL.
 */
package com.fennenex.ouvirmusica.Backend

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fennenex.ouvirmusica.LetrasApp
import com.fennenex.ouvirmusica.R
import unnamed.MediaAlbum
import unnamed.MediaArtist
import unnamed.BaseSong
import unnamed.MusicPlaylist
import unnamed.SongLyricsItem

class StringsToShare : Parcelable {

    enum class ShareDestination(val letrasReference:String) {
        DEFAULT("Letras"),
        FACEBOOK("Letras"),
        INSTAGRAM("Letras"),
        TWITTER("@letras"),
        WHATSAPP("Letras")
    }

    /**
     * Read from the app context whenever an instance is made, including one restored from a
     * parcel; it is never written to the parcel.
     */
    private val baseShareURL:String = LetrasApp.getContext().getString(R.string.share_url)
    var strings:HashMap<ShareDestination, String> = HashMap()

    /**
     * Leaves the map empty, so getStringToShareOn returns just baseShareURL until entries are
     * added.
     */
    constructor()

    constructor(parcel: Parcel) : this() {
        // Unchecked cast; it holds because writeToParcel writes exactly this HashMap.
        strings = parcel.readSerializable() as HashMap<ShareDestination, String>
    }

    /**
     * When the album name is null or empty, only the base URL is shared; otherwise the text gets
     * name, artists, reference and base URL plus the album's path.
     */
    private fun getStringToShareAlbum(context: Context, album: MediaAlbum, destination: ShareDestination): String {
        val albumName = album.name
        val artistName = album.getArtistsDisplay(context)

        return if ( TextUtils.isEmpty(albumName) ) {
            baseShareURL
        } else
            context.getString(R.string.share_album_text, albumName, artistName, destination.letrasReference, baseShareURL + album.getUrl() )
    }

    /**
     * This follows the same rule as the album text: with an empty artist name, only the base URL
     * is returned.
     */
    private fun getStringToShareArtist(context: Context, artist: MediaArtist, destination: ShareDestination): String {
        val artistName = artist.name

        return if ( TextUtils.isEmpty(artistName) ) {
            baseShareURL
        } else
            context.getString(R.string.share_artist_text, artistName, destination.letrasReference, baseShareURL + artist.getUrl() )
    }

    /**
     * A playlist with no title shares only the base URL.
     */
    private fun getStringToSharePlaylist(context: Context, playlist: MusicPlaylist, destination: ShareDestination): String {
        val title = playlist.title

        return if ( TextUtils.isEmpty(title) ) {
            baseShareURL
        } else
            context.getString(R.string.share_playlist_text, title, destination.letrasReference, baseShareURL + playlist.url )
    }

    private fun getStringToShareSong(context: Context, song: BaseSong, destination: ShareDestination): String {
        // Unavailable songs take their title and link from the item itself or from an unpublished original;
        // otherwise the song's name and its own link are shared.
        val lyrics = song.lyrics
        // This is null whenever lyrics is null, which keeps the second branch from running.
        val translation = lyrics?.original

        val title:CharSequence?
        val artist:String?
        val link:String
        // A SongLyricsItem is checked first, so an unavailable one never takes the translation
        // branch; all three branches build the link the same way and differ only in title and
        // artist.
        if ( (song is SongLyricsItem) && !song.isAvailable ) {
            title = song.getDisplayName(context)
            artist = song.getArtistNameOrDefault(context)
            link = baseShareURL + song.sourcePath
        } else if ( !song.isAvailable && lyrics != null && translation != null
                && !translation.published ) {
            title = translation.name
            artist = lyrics.artistName
            link = baseShareURL + song.sourcePath
        } else {
            title = song.name
            artist = song.getArtistNameOrDefault(context)
            // Available songs share the base link followed by the song's sourcePath.
            link = baseShareURL + song.sourcePath
        }

        // A null or empty title reduces the result to the base URL even when the artist and link
        // are known.
        return if ( title.isNullOrEmpty() ) {
            baseShareURL
        } else
            context.getString(R.string.share_song_text, title, artist, destination.letrasReference, link )
    }

    /**
     * When the selection is null or empty, only the base URL is returned; otherwise the selected
     * text is returned as is, with no link appended.
     */
    private fun getStringToShareSongLyrics(selectedLyric: String?): String {
        return if ( TextUtils.isEmpty(selectedLyric) ) {
            // User selected no text
            baseShareURL
        } else
            selectedLyric as String
    }

    constructor(context: Context, artist: MediaArtist) {
        strings[ShareDestination.DEFAULT] = getStringToShareArtist(context, artist, ShareDestination.DEFAULT)
        strings[ShareDestination.TWITTER] = getStringToShareArtist(context, artist, ShareDestination.TWITTER)
    }

    constructor(context: Context, album: MediaAlbum) {
        strings[ShareDestination.DEFAULT] = getStringToShareAlbum(context, album, ShareDestination.DEFAULT)
        strings[ShareDestination.TWITTER] = getStringToShareAlbum(context, album, ShareDestination.TWITTER)
    }

    constructor(context: Context, playlist: MusicPlaylist) {
        strings[ShareDestination.DEFAULT] = getStringToSharePlaylist(context, playlist, ShareDestination.DEFAULT)
        strings[ShareDestination.TWITTER] = getStringToSharePlaylist(context, playlist, ShareDestination.TWITTER)
    }

    constructor(context: Context, song: BaseSong) {
        strings[ShareDestination.DEFAULT] = getStringToShareSong(context, song, ShareDestination.DEFAULT)
        strings[ShareDestination.TWITTER] = getStringToShareSong(context, song, ShareDestination.TWITTER)
    }

    /**
     * Only DEFAULT is filled, so every destination receives the selected text.
     */
    constructor(context: Context, song: BaseSong, selectedText: String) {
        strings[ShareDestination.DEFAULT] = getStringToShareSongLyrics(selectedText)
    }

    /**
     * For example, when TWITTER is stored it is returned; WHATSAPP is never stored, so it gets
     * DEFAULT; an empty map yields baseShareURL.
     */
    fun getStringToShareOn(destination: ShareDestination):String {
        return if ( strings[destination] != null )
            strings[destination] as String
        else if ( strings[ShareDestination.DEFAULT] != null )
            strings[ShareDestination.DEFAULT] as String
        else
            baseShareURL
    }

    /**
     * Only the map is written; baseShareURL is looked up again when the Parcel constructor runs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(strings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringsToShare> {
        override fun createFromParcel(parcel: Parcel): StringsToShare {
            return StringsToShare(parcel)
        }

        override fun newArray(size: Int): Array<StringsToShare?> {
            return arrayOfNulls(size)
        }
    }
}
