/*
 * Reads the music rows of the device's external MediaStore audio table and turns them into one
 * MediaLibraryContents of songs, artists and albums. loadLibrary runs one query and walks the
 * cursor once. For each kept row it builds a LocalSong, finds or creates its LocalArtist and
 * LocalAlbum through SparseArray lookups keyed by MediaStore ids, and links all three both ways.
 * After the cursor closes, the three lists are sorted by locale-aware name, with empty names
 * replaced by localized unknown labels. They are returned with the lookup maps and a count of
 * songs whose path contains whatsappPackage.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import com.fennenex.ouvirmusica.R

/**
 * Builds a MediaLibraryContents from the device's MediaStore audio rows, linking each song to one artist
 * and one album.
 */
class AndroidMediaExtractor(context: Context) {

    /**
     * Columns requested from MediaStore. loadLibrary looks up each column's index by name once,
     * before the row loop, so their order here does not matter.
     */
    private val projection = arrayOf(
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATE_MODIFIED
    )


    private val tag = AndroidMediaExtractor::class.java.simpleName
    private val samsungBrand = "Samsung"
    private val whatsappPackage = "whatsapp"
    private val unknownMarker = "<unknown>"
    /**
     * Starting sizes for the lists and SparseArrays in loadLibrary; they only presize storage and
     * do not cap how many rows are read.
     */
    private val initialSongCapacity = 1024
    private val initialArtistCapacity = 256
    private val initialAlbumCapacity = 128

    private val contentResolver: ContentResolver = context.contentResolver
    /**
     * Localized labels that stand in for a missing title, artist or album name in sort keys and
     * log messages.
     */
    private val unknownSongName = context.getString(R.string.unknown_song)
    private val unknownArtistName = context.getString(R.string.unknown_artist)
    private val unknownAlbumName = context.getString(R.string.unknown_album)

    /**
     * Returns an empty library when the query yields no cursor or no rows. If an exception is
     * thrown mid-scan, it is printed, and whatever was collected before it is still sorted and
     * returned.
     */
    fun loadLibrary(): MediaLibraryContents {
        val songs = ArrayList<LocalSong>(initialSongCapacity)
        val artists = ArrayList<LocalArtist>(initialArtistCapacity)
        val albums = ArrayList<LocalAlbum>(initialAlbumCapacity)
        val songsMap: SparseArray<LocalSong> = SparseArray(initialSongCapacity)
        val artistsMap: SparseArray<LocalArtist> = SparseArray(initialAlbumCapacity)
        val albumsMap: SparseArray<LocalAlbum> = SparseArray(initialArtistCapacity)
        var whatsAppSongs = 0

        var cursor : Cursor? = null
        try {
            // Only rows with IS_MUSIC non-zero are kept. TRACK ASC ordering means songs reach each
            // album's addSong in ascending track number, as long as the cursor honours the sort.
            cursor = contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0",
                    null,
                    MediaStore.Audio.Media.TRACK + " ASC")

            // Column indices are resolved once here rather than on every row.
            if (cursor != null && cursor.moveToFirst()) {
                val durationColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                val trackColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TRACK)
                val albumIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val artistIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                val dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                val titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                val artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                val modifiedColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)

                do {
                    var title : String? = cursor.getString(titleColumn)
                    var artistName : String? = cursor.getString(artistColumn)
                    val duration = cursor.getInt(durationColumn)
                    val songData = cursor.getString(dataColumn)
                    val track = cursor.getInt(trackColumn)
                    val songId = cursor.getInt(idColumn)
                    val albumId = cursor.getInt(albumIdColumn)
                    val artistId = cursor.getInt(artistIdColumn)
                    var albumName : String? = cursor.getString(albumColumn)
                    // A missing DATE_MODIFIED column gives -1 from getColumnIndex, so the time
                    // falls back to 0 instead of reading an invalid index.
                    val modified = if (modifiedColumn >= 0) cursor.getLong(modifiedColumn) else 0L

                    // Android media can have null values
                    if (songData.isNullOrEmpty()) {
                        logNullFile(title, artistName)
                        // In a do-while, continue jumps to the moveToNext condition, so skipped
                        // rows still advance the cursor.
                        continue
                    }

                    // Rows whose album name equals samsungBrand exactly (case-sensitive) are
                    // dropped before any artist or album is created for them.
                    if (isSamsungAlbum(albumName)) {
                        continue
                    }

                    // Unknown markers should be null
                    title = if (isUnknown(title)) null else title
                    artistName = if (isUnknown(artistName)) null else artistName
                    albumName = if (isUnknown(albumName)) null else albumName

                    // Count the songs whose path points to WhatsApp
                    if (songData.contains(whatsappPackage, true)) {
                        whatsAppSongs++
                    }

                    val song = LocalSong(songData, songId, title, duration, track, modified)

                    // Create the song's artist
                    var artist = artistsMap.get(artistId)
                    // The first row seen for an artistId decides the artist's name. Later rows
                    // with the same id but a different artist string reuse that artist.
                    if (artist == null) {
                        artist = LocalArtist(artistId, artistName)
                        artists.add(artist)
                        artistsMap.put(artistId, artist)
                    }
                    artist.addSong(song)

                    // Create the song's album
                    var album: LocalAlbum? = albumsMap.get(albumId)
                    // A new album starts with one empty LocalDisc and takes the artist of the
                    // first song that reached it. Its name likewise comes from the first row with
                    // this albumId.
                    if (album == null) {
                        album = LocalAlbum(albumId, albumName, artist)
                        album.addDisc(LocalDisc())
                        albums.add(album)
                        albumsMap.put(albumId, album)
                    }
                    // These checks keep album-artist links free of duplicates when several songs
                    // share an album and artist. They also let an album gather every artist whose
                    // songs it holds.
                    if (!album.containsArtist(artist)) {
                        album.addArtist(artist)
                    }
                    if (!artist.albums.contains(album)) {
                        artist.addAlbum(album)
                    }

                    // Add the song to the album
                    album.addSong(song)

                    // Associate the song with the album and the artist
                    song.album = album
                    song.artist = artist

                    // Add the song to the library
                    songs.add(song)
                    // The map is keyed by the path's hash code. Two paths with the same hash share
                    // one key, and the later song replaces the earlier one in the map, though both
                    // stay in songs.
                    songsMap.put(songData.hashCode(), song)
                } while (cursor.moveToNext())
            } else {
                return MediaLibraryContents.empty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        // One comparator serves all three lists. A MediaItem other than LocalSong, LocalArtist or
        // LocalAlbum makes the sort throw only when its name is null or empty.
        val comparator = LocaleComparator<MediaItem>(object: LocaleComparator.KeyExtractor<MediaItem> {
            override fun extractKey(obj: MediaItem): String {
                val name = obj.name
                if (name.isNullOrEmpty()) {
                    return when (obj) {
                        is LocalSong -> unknownSongName
                        is LocalArtist -> unknownArtistName
                        is LocalAlbum -> unknownAlbumName
                        else -> throw RuntimeException("Android Media type not expected.")
                    }
                }
                return name
            }
        })

        // Sorting runs after the finally block, so the cursor is already closed when the lists are
        // ordered.
        songs.sortWith(comparator)
        artists.sortWith(comparator)
        albums.sortWith(comparator)

        return MediaLibraryContents(songs, artists, albums, songsMap, artistsMap, albumsMap, whatsAppSongs)
    }

    /**
     * Only writes a warning log line; a null title or artist is shown with the localized unknown
     * label.
     */
    private fun logNullFile(title: String?, artistName: String?) {
        val songTitle = title ?: unknownSongName
        val artist = artistName ?: unknownArtistName
        val error = String.format(
                "Song [%s - %s] has a null or empty path. Not added to the library.",
                songTitle, artist)
        Log.w(tag, error)
    }

    // Songs of an album named "Samsung" are not added to the library.
    private fun isSamsungAlbum(albumName: String?): Boolean {
        return albumName == samsungBrand
    }

    /**
     * Exact, case-sensitive comparison; a null text returns false, so null values pass through
     * unchanged.
     */
    private fun isUnknown(text: String?): Boolean {
        return text == unknownMarker
    }
}
