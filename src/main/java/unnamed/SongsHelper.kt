/*
 * Maps song rows of the local Room database to BaseSong objects and back, and wraps every DAO call
 * in an AsyncResult block. Lookups pass the DAO's SongEntity or SongWithDetails to fromDbSong or
 * fromDbFullSong, which pick the BaseSong subclass from the row's source. saveSong writes a whole
 * row, while each update method changes a few columns of an existing row, matched by source and
 * source identifier. When a LocalSong changes while the media service plays, those update methods
 * first copy the changed fields onto the library's in-memory song under MediaLibrary.lock.
 */
package unnamed

import android.util.Log
import android.util.SparseArray
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp
import unnamed.MediaItem.ArtistSource
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Repository for the songs stored in the local database.
 */
object SongsHelper {

    /**
     * Fetched from LetrasDatabase.getDatabase with the app context on every access; nothing is
     * cached here.
     */
    val database: LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /**
     * Look for a song by its source and source id.
     */
    @JvmStatic
    fun findSongBySourceId(source: ArtistSource, sourceId: String): AsyncResult<BaseSong?> {
        // A missing row gives a null result; a found row goes through fromDbSong, which throws for
        // sources it does not map.
        return AsyncResult<BaseSong?> { database.songsDao().findBySourceId(source, sourceId)?.let { fromDbSong(it) } }
    }

    /**
     * Look for a song by its source and source key.
     */
    @JvmStatic
    fun findSongBySourceKey(source: ArtistSource, sourceId: String): AsyncResult<BaseSong?> {
        // The given value goes to the DAO's playable lookup, so rows that query leaves out give a
        // null result.
        return AsyncResult { database.songsDao().findPlayableBySourceId(source, sourceId)?.let { fromDbSong(it) } }
    }

    /**
     * Look for a song by its name, artist and source.
     */
    @JvmStatic
    fun findSongByNameAndSource(source: ArtistSource, songName: String, artistName: String?): AsyncResult<BaseSong?> {
        // A null artistName is passed to the DAO query as is.
        return AsyncResult { database.songsDao().findBySourceAndName(source, songName, artistName)?.let { fromDbSong(it) } }
    }

    /**
     * Look for a song by its name and artist.
     */
    @JvmStatic
    fun findSongByName(songName: String, artistName: String?): AsyncResult<BaseSong?> {
        return AsyncResult { database.songsDao().findByNameAndArtist(songName, artistName)?.let { fromDbSong(it) } }
    }

    /**
     * Look for a song, with its lyrics, by its source id.
     */
    @JvmStatic
    fun findFullSong(source: ArtistSource, sourceId: String): AsyncResult<BaseSong?> {
        // The details query carries lyrics, composers and videos, so fromDbFullSong can attach
        // lyrics to the song.
        return AsyncResult { database.songsDao().findDetailsBySourceId(source, sourceId)?.let { fromDbFullSong(it) } }
    }

    /**
     * Look for a Letras song, with its lyrics, by its dns and url.
     */
    @JvmStatic
    fun findLetrasFullSong(dns: String, url: String): AsyncResult<BaseSong?> {
        // The source is fixed to LETRAS; dns and url match the letrasDns and letrasUrl columns
        // that saveSong fills from sourceId and sourceKey.
        return AsyncResult { database.songsDao().findDetailsByLyricsKeys(ArtistSource.LETRAS, dns, url)?.let { fromDbFullSong(it) } }
    }

    @JvmStatic
    fun fromDbFullSong(dbFullSong: SongWithDetails): BaseSong = fromDbSong(dbFullSong.song!!).apply {
        dbFullSong.songLyrics?.let {
            val details = SongLyricsWithDetails()
            details.songLyrics = it
            details.composers = dbFullSong.composers
            details.lyrics = dbFullSong.lyrics
            details.subtitledVideos = dbFullSong.subtitledVideos
            lyrics = LyricsRepository.toLyrics(details)
        }
    }

    @JvmStatic
    fun fromDbSong(dbSong: SongEntity): BaseSong {
        // For LOCAL, ACR and LETRAS rows, a null hasLyrics, syncedAt, lastAccessed or lastModified
        // column throws on the non-null assertion. The YOUTUBE branch reads only sourceId, lyrics
        // and artistName.
        return when (dbSong.source) {
            // The row's sourceId column feeds the constructor, matching saveSong, which stores
            // sourceIdentifier there; the song's own sourceId and sourceKey come from letrasDns
            // and letrasUrl.
            ArtistSource.LOCAL -> LocalSong(dbSong.sourceId!!, null).apply {
                // The lyrics column holds the song name, because saveSong writes song.name into
                // it.
                name = dbSong.lyrics
                // artistSourceId stores the album artist name and albumSourceId the album title,
                // as written by saveSong from the fallback getters.
                albumArtistName = dbSong.artistSourceId
                artistName = dbSong.artistName
                albumTitle = dbSong.albumSourceId
                isAvailable = dbSong.hasLyrics!!
                syncedAt = dbSong.syncedAt!!
                selectedYoutubeId = dbSong.youtubeId
                sourceId = dbSong.letrasDns
                sourceKey = dbSong.letrasUrl
                lastAccessed = dbSong.lastAccessed!!
                lastModified = dbSong.lastModified!!
            }

            // Match gets its name from the lyrics column and its artist from artistName through
            // the constructor.
            ArtistSource.ACR -> Match(dbSong.sourceId!!, dbSong.lyrics, dbSong.artistName).apply {
                albumArtistName = dbSong.artistSourceId
                albumTitle = dbSong.albumSourceId
                isAvailable = dbSong.hasLyrics!!
                syncedAt = dbSong.syncedAt!!
                selectedYoutubeId = dbSong.youtubeId
                sourceId = dbSong.letrasDns
                sourceKey = dbSong.letrasUrl
                lastAccessed = dbSong.lastAccessed!!
                lastModified = dbSong.lastModified!!
            }

            // A YouTube song gets an artist object only when artistName is non-null; sync and time
            // fields keep their defaults.
            ArtistSource.YOUTUBE -> YoutubeSong(dbSong.sourceId!!).apply {
                name = dbSong.lyrics
                dbSong.artistName?.let {
                    artistName = dbSong.artistName
                    artist = LocalArtist(name = it)
                }
            }

            // The sourceId and sourceKey set here are the dns and url pair that findLetrasFullSong
            // searches by.
            ArtistSource.LETRAS -> SongLyricsItem().apply {
                name = dbSong.lyrics
                albumArtistName = dbSong.artistSourceId
                artistName = dbSong.artistName
                albumTitle = dbSong.albumSourceId
                isAvailable = dbSong.hasLyrics!!
                syncedAt = dbSong.syncedAt!!
                selectedYoutubeId = dbSong.youtubeId
                sourceId = dbSong.letrasDns
                sourceKey = dbSong.letrasUrl
                lastAccessed = dbSong.lastAccessed!!
                lastModified = dbSong.lastModified!!
            }

            else -> throw RuntimeException("Media source not supported (${dbSong.sourceId})")
        }
    }

    @JvmStatic
    fun saveSong(song: BaseSong): AsyncResult<Unit> {
        // A null or empty source identifier logs a warning and ends the block without touching the
        // database.
        return AsyncResult {
            val sourceId = song.sourceIdentifier
            if (sourceId.isNullOrEmpty()) {
                Log.w(TAG, "Cannot persist a song without a source id")
                return@AsyncResult
            }
            // The artist is saved inside this block before the song row is written.
            song.artist?.let { ArtistRepository.saveArtist(it).execute() }

            // Each column is rebuilt from the song, so a saved row always reflects the song's
            // current state, nulls included.
            val dbSong = SongEntity().apply {
                source = song.source
                this.sourceId = song.sourceIdentifier
                artistSourceId = song.albumArtistNameFallback
                artistName = song.artistName
                albumSourceId = song.albumTitleFallback
                letrasDns = song.sourceId
                letrasUrl = song.sourceKey
                lyrics = song.name
                hasLyrics = song.isAvailable
                syncedAt = song.syncedAt
                youtubeId = song.displayYoutubeId
                lastAccessed = song.lastAccessed
                lastModified = song.lastModified
            }

            // Acts as an upsert keyed by source and source identifier: an existing row is updated,
            // otherwise a new one is inserted.
            if (database.songsDao().findBySourceId(dbSong.source!!, dbSong.sourceId!!) != null) {
                database.songsDao().update(dbSong)
            } else {
                database.songsDao().insert(dbSong)
            }
        }
    }

    /**
     * Copies the stored state of the local songs onto the matching entries of [songs],
     * keyed by the hash of their source id.
     */
    @JvmStatic
    fun refreshLocalSongs(songs: SparseArray<LocalSong>): AsyncResult<Unit> = AsyncResult {
        // A null list from the DAO does nothing. Each stored LOCAL row is matched to an entry
        // whose SparseArray key is the hashCode of its sourceId; entries without a row are left
        // untouched.
        database.songsDao().listBySource(ArtistSource.LOCAL)?.also { dbSongs ->
            for (dbSong in dbSongs) {
                // Rows with no matching key in the array are skipped.
                songs[dbSong.sourceId!!.hashCode()]?.also {
                    with(dbSong) {
                        // Null columns fall back to zero or false, so a row with a null syncedAt
                        // sets the song's syncedAt to 0.
                        it.syncedAt = syncedAt ?: 0
                        it.isAvailable = hasLyrics ?: false
                        // The stored id is added to the song's YouTube ids rather than replacing
                        // them.
                        youtubeId?.let { youtubeId -> it.addYoutubeId(youtubeId) }
                        it.lastModified = lastModified ?: 0
                        it.lastAccessed = lastAccessed ?: 0
                        it.lastAccessed = lastAccessed ?: 0
                        it.sourceId = letrasDns
                        it.sourceKey = letrasUrl
                    }
                }
            }
        }
    }

    /**
     * Updates the last time a song was successfully synced.
     */
    @JvmStatic
    fun updateSongTimestamp(song: BaseSong): AsyncResult<Unit> {
        // Uses the same null or empty source identifier guard as saveSong.
        return AsyncResult {
            val sourceId = song.sourceIdentifier
            if (sourceId.isNullOrEmpty()) {
                Log.w(TAG, "Cannot update a song without a source id")
                return@AsyncResult
            }

            // While the service plays, the library's copy, found by path, gets the new syncedAt; a
            // path missing from the library changes nothing there.
            if (song is LocalSong && MediaServiceBridge.get().isServicePlaying) {
                synchronized(MediaLibrary.lock) {
                    val localSong = MediaServiceBridge.library.getSongBypath(song.path)
                    localSong?.syncedAt = song.syncedAt
                }
            }

            // Only an existing row is changed; the row's lastModified becomes now, while the
            // song's lastModified stays as it was.
            val dbSong = database.songsDao().findBySourceId(song.source, song.sourceIdentifier!!)
            dbSong?.also {
                it.syncedAt = song.syncedAt
                it.lastModified = Date().time
                database.songsDao().update(it)
            }
        }
    }

    /**
     * Persists the instrumental flag of a song that doesn't come from Letras.
     */
    @JvmStatic
    fun updateInstrumentalFlag(song: BaseSong): AsyncResult<Unit> {
        return AsyncResult {
            val sourceId = song.sourceIdentifier
            if (sourceId.isNullOrEmpty()) {
                Log.w(TAG, "Cannot update a song without a source id")
                return@AsyncResult
            }
            // Letras songs are refused before any write.
            if (song.source == ArtistSource.LETRAS) {
                Log.w(TAG, "Cannot update the instrumental flag of a LetrasSong")
                return@AsyncResult
            }

            // Copies availability onto the playing library's copy of the song.
            if (song is LocalSong && MediaServiceBridge.get().isServicePlaying) {
                synchronized(MediaLibrary.lock) {
                    val localSong = MediaServiceBridge.library.getSongBypath(song.path)
                    localSong?.isAvailable = song.isAvailable
                }
            }

            val dbSong = database.songsDao().findBySourceId(song.source, song.sourceIdentifier!!)
            dbSong?.also {
                // The song is stamped first so that the song and its row share the same
                // lastModified value.
                song.lastModified = Date().time
                // The availability flag is stored in the hasLyrics column.
                it.hasLyrics = song.isAvailable
                it.lastModified = song.lastModified
                database.songsDao().update(it)
            }
        }
    }

    @JvmStatic
    fun updateSongDuration(song: BaseSong): AsyncResult<Unit> {
        return AsyncResult {
            val sourceId = song.sourceIdentifier
            if (sourceId.isNullOrEmpty()) {
                Log.w(TAG, "Cannot update a song without a source id")
                return@AsyncResult
            }

            // Copies the song's current lastAccessed onto the playing library's copy.
            if (song is LocalSong && MediaServiceBridge.get().isServicePlaying) {
                synchronized(MediaLibrary.lock) {
                    val localSong = MediaServiceBridge.library.getSongBypath(song.path)
                    localSong?.lastAccessed = song.lastAccessed
                }
            }

            // When a row exists, the song's lastAccessed becomes now and the row stores that same
            // value.
            val dbSong = database.songsDao().findBySourceId(song.source, song.sourceIdentifier!!)
            dbSong?.also {
                song.lastAccessed = Date().time
                it.lastAccessed = song.lastAccessed
                database.songsDao().update(it)
            }
        }
    }

    @JvmStatic
    fun updateSongExtras(song: BaseSong): AsyncResult<Unit> {
        return AsyncResult {
            val sourceId = song.sourceIdentifier
            if (sourceId.isNullOrEmpty()) {
                Log.w(TAG, "Cannot update a song without a source id")
                return@AsyncResult
            }

            // The selected id and a new list copy of youtubeIds are pushed to the playing
            // library's song.
            if (song is LocalSong && MediaServiceBridge.get().isServicePlaying) {
                synchronized(MediaLibrary.lock) {
                    val localSong = MediaServiceBridge.library.getSongBypath(song.path)
                    localSong?.selectedYoutubeId = song.selectedYoutubeId

                    val localSong2 = MediaServiceBridge.library.getSongBypath(song.path)
                    localSong2?.youtubeIds = ArrayList(song.youtubeIds)
                }
            }

            val dbSong = database.songsDao().findBySourceId(song.source, song.sourceIdentifier!!)
            dbSong?.also {
                song.lastModified = Date().time
                // The row stores displayYoutubeId, not selectedYoutubeId, matching what saveSong
                // writes.
                it.youtubeId = song.displayYoutubeId
                it.lastModified = song.lastModified
                database.songsDao().update(it)
            }
        }
    }

    /**
     * Tag for the warnings these methods log.
     */
    val TAG: String = SongsHelper::class.java.simpleName
    /**
     * One day is 24 × 60 × 60 × 1000 = 86,400,000 ms, which cacheExpirationMillis returns.
     */
    val ONE_DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1)

    /** How long stored lyrics count as fresh. */
    @JvmStatic
    fun cacheExpirationMillis(): Long = ONE_DAY_MILLIS

}
