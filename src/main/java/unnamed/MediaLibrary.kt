package unnamed

import android.Manifest
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import com.fennenex.ouvirmusica.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the local media library: songs, albums and artists, both as
 * lists and as maps keyed by id. The data is filled by [TrackLookup.scan].
 */
class MediaLibrary {
    /**
     * True while a scan may start. scan sets it to false, and only the completion callback of
     * runAllLoaders sets it back to true.
     */
    private val loadStarted = AtomicBoolean(true)

    /**
     * Set together with loadComplete, and only in onLoadComplete.
     */
    private var loaded: Boolean = false

    private var loadComplete: Boolean = false

    var isInitialized: Boolean = false

    /* main lists */
    private var artists: ArrayList<LocalArtist> = ArrayList()

    private var albums: ArrayList<LocalAlbum> = ArrayList()

    private var songs: ArrayList<LocalSong> = ArrayList()

    /* maps */
    private var songsById: SparseArray<LocalSong> = SparseArray()

    private var albumsById: SparseArray<LocalAlbum> = SparseArray()

    private var artistsById: SparseArray<LocalArtist> = SparseArray()

    private var syncCount = 0

    interface MediaLibraryListener {
        fun onLoaded()
        fun onError(error: MediaError)
    }

    enum class MediaError {
        PERMISSIONS_NOT_GRANTED,
        SERVICE_NOT_INITIALIZED,
        NO_FAIL
    }

    init {
        recordTime()
        // initial folder tree, it is not kept
        SongTree<SongPathObject>("")
    }

    fun recordTime() {
        SystemClock.elapsedRealtime()
    }

    /**
     * toInt throws NumberFormatException for a non-numeric id.
     */
    fun getAlbumById(sourceId: String): LocalAlbum? = synchronized(lock) {
        albumsById.get(sourceId.toInt())
    }

    val albumCount: Int get() = synchronized(lock) { albums.size }

    fun getArtistById(sourceId: String): LocalArtist? = synchronized(lock) { artistsById.get(sourceId.toInt()) }

    val artistCount: Int get() = synchronized(lock) { artists.size }

    /**
     * Returns the held list itself. The lock covers only the read of the field, not later use by
     * the caller.
     */
    @get:JvmName("getAlbums")
    val libraryAlbumList: ArrayList<LocalAlbum> get() = synchronized(lock) { albums }

    @get:JvmName("getArtists")
    val libraryArtistList: ArrayList<LocalArtist> get() = synchronized(lock) { artists }

    @get:JvmName("getSongs")
    val songList: ArrayList<LocalSong> get() = synchronized(lock) { songs }

    /**
     * Looks up by path.hashCode(), so two paths with the same hash share one key.
     */
    fun getSongBypath(path: String): LocalSong? = synchronized(lock) { songsById.get(path.hashCode()) }

    val songCount: Int get() = synchronized(lock) { songs.size }

    val isLoaded: Boolean get() = loaded

    val isLoadComplete: Boolean get() = loadComplete

    // the folder tree is not stored
    fun setTracker(tree: SongTree<SongPathObject>) {
    }

    /** The device artist last picked for playback. */
    private var selectedArtist: LocalArtist? = null

    fun selectArtist(artist: LocalArtist) = synchronized(lock) { selectedArtist = artist }

    /**
     * Swaps all six collections and syncCount under the lock, so readers never see a mix of old
     * and new data.
     */
    fun loadFromDatabase(context: Context) = synchronized(lock) {
        val mediaLib = AndroidMediaExtractor(context)
                .loadLibrary()

        songsById = mediaLib.songsById
        artistsById = mediaLib.artistsById
        albumsById = mediaLib.albumsById

        songs = mediaLib.songs
        artists = mediaLib.artists
        albums = mediaLib.albums

        syncCount = mediaLib.syncCount

        recordTime()
    }

    fun scan(context: Context,
             listener: MediaLibraryListener?) {
        // first things first, make sure permissions have been
        // granted
        if (!AppStateRegistry.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            listener?.onError(MediaError.PERMISSIONS_NOT_GRANTED)

            return
        }

        // skip if the loader
        // is not ready
        if (!loadStarted.get()) return
        loadStarted.set(false)

        // otherwise, get to work
        Thread {
            // loadFromDatabase takes the same monitor again. JVM monitors are reentrant, so this
            // does not block.
            synchronized(lock) {
                loadFromDatabase(context)

                val tree = FoldersManager()
                        .buildTree(songs,
                                context.getString(R.string.folder_home),
                                context.getString(R.string.unknown_song))

                setTracker(tree)

                // update statistics
                Log.d(TAG, "song count: ${songCount}")
                Log.d(TAG, "artist count: ${artistCount}")
                Log.d(TAG, "album count: ${albumCount}")

                // track results on analytics
                AnalyticsTracker.trackLibraryStats(songs.size, syncCount)

                // and finally, run all loaders
                runAllLoaders {
                    onLoadComplete(listener)

                    // reopen for load
                    loadStarted.set(true)
                }
            }
        }.start()
    }

    // runs all loaders and calls onComplete once
    // every one of them has finished
    private fun runAllLoaders(onComplete: () -> Unit) = arrayOf(
            SongsHelper.refreshLocalSongs(songsById),
            ArtistRepository.refreshLocalArtists(artistsById),
            AlbumReferencesHelper.applyAlbumPhotos(albumsById)
    )
            .asList()
            .let {
                // Countdown of pending loaders. With the three loaders above, onComplete fires on
                // the third callback.
                var loaders = it.size

                // Separate from the class lock. It guards only the counter shared by the
                // callbacks.
                val lock = Any()
                for (future in it) {
                    future.onResult {
                        synchronized(lock) {
                            loaders--

                            // handles all loaders
                            // are completed
                            if (loaders == 0) {
                                onComplete()
                            }
                        }
                    }
                }
            }

    private fun onLoadComplete(listener: MediaLibraryListener?) {
        Log.i(TAG, "load complete from $loaded to ${true}")

        loaded = true
        loadComplete = true

        listener?.onLoaded()
    }

    /* max to min layer nullifying & deletion */
    fun removeAlbum(album: LocalAlbum): Boolean =
            synchronized(lock) {
                // Unlike removeArtist and removeSong, this does not stop when the album is absent.
                // The cascade still runs and the result only tells whether it was listed.
                val index = albums.indexOf(album)

                if (index >= 0) albums.removeAt(index)
                // Throws if albumId is null.
                albumsById.remove(album.albumId!!)

                // ensure all songs in disc are removed
                for (disc in album.songs)
                    for (song in disc.tracks)
                        // Throws ClassCastException for a disc song that is not a LocalSong.
                        removeSong(song as LocalSong)

                // remove album from artists
                for (artist in artists.filter { it.albums.contains(album) }) {
                    artist.albums.remove(album)

                    // remove artist if it has
                    // no more albums
                    if (artist.albums.isEmpty())
                        removeArtist(artist)
                }

                // update modification timestamp
                recordTime()

                return index >= 0
            }

    fun removeArtist(artist: LocalArtist): Boolean =
            synchronized(lock) {
                val index = artists.indexOf(artist)

                // This early return ends the cascade when an album removal calls back for an
                // artist already removed.
                if (index == -1) return false

                artists.removeAt(index)
                artistsById.remove(artist.artistId!!)

                // remove artist from all albums
                // and remove if empty
                for (album in albums.filter { it.containsArtist(artist) }) {
                    album.removeArtist(artist)

                    // remove album if it has
                    // no more artists in it
                    if (album.artists.isEmpty())
                        removeAlbum(album)
                }

                // update modification timestamp
                recordTime()

                return true
            }

    fun removeSong(song: LocalSong): Boolean =
            synchronized(lock) {
                val index = songs.indexOf(song)

                // nothing to do if the song
                // is not in the library
                if (index == -1) return false

                // remove from the arraylist
                songs.removeAt(index)
                // Removes the map entry that holds this song, whatever its key.
                val mapIndex = songsById.indexOfValue(song)
                if (mapIndex >= 0) songsById.removeAt(mapIndex)

                // remove track from parent album but delete
                // album if this is the last song
                (song.album as? LocalAlbum)?.apply {
                    removeSong(song)

                    if (allSongsFlagged()) {
                        removeAlbum(this)
                    }
                }

                // remove song from artist but delete
                // artist if this was the last song
                (song.artist as? LocalArtist)?.apply {
                    songs.remove(song)

                    if (songs.isEmpty())
                        removeArtist(this)
                }

                // update modification timestamp
                recordTime()

                return true
            }

    companion object {

        @JvmStatic val TAG: String =
                MediaLibrary::class
                        .java
                        .simpleName

        /**
         * One monitor shared by every MediaLibrary instance; SongsHelper takes it too.
         */
        @JvmField val lock = Any()
    }
}
