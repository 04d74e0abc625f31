/*
 * Wraps Room playlist and playlist-song operations in AsyncResult tasks, converting stored
 * DbPlaylist rows into MusicPlaylist objects through fromDbPlaylist. Methods reach the database
 * through openDatabase and hand song-list work to PlaylistsSongsHelper. Most writes to an existing
 * playlist also stamp it through updateLastModified. Composite operations run nested AsyncResults
 * by calling execute() on them inside their own block, so steps such as clearing songs before
 * adding new ones happen in order. The TEMPORARY, LAST_LISTENED and SEARCH_HISTORY playlists are
 * each expected to already have a row, since their first match is taken with !!.
 */
package unnamed

import android.util.Log
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

object PlaylistsHelper {

    private val TAG = PlaylistsHelper::class.java.simpleName

    @JvmStatic
    fun loadPlaylistCounts(types: List<MusicPlaylist.PlaylistType>): AsyncResult<List<PlaylistEntity>> {
        return AsyncResult<List<PlaylistEntity>> {
            val converters = Converters()
            val dao = openDatabase().playlistDao()
            val typeIds = types.mapNotNull { converters.typeToId(it) }
            dao.getPlaylistSummaries(typeIds)
        }
    }

    @JvmStatic
    fun savePlaylist(playlist: MusicPlaylist):  AsyncResult<Unit> {
        return AsyncResult<Unit> {
            val dbPlaylist = DbPlaylist()
            dbPlaylist.localId = playlist.localId
            dbPlaylist.serverId = playlist.serverId
            dbPlaylist.title = playlist.title
            dbPlaylist.subtitle = playlist.displaySubtitle
            dbPlaylist.color = playlist.color
            dbPlaylist.type = playlist.type
            dbPlaylist.createdAt = playlist.createdAt
            dbPlaylist.updatedAt = playlist.updatedAt
            dbPlaylist.syncedAt = playlist.syncedAt

            val playlistId = playlist.localId
            if (playlistId != null) {
                openDatabase().playlistDao().updatePlaylist(dbPlaylist)
                updateLastModified(playlistId, System.currentTimeMillis()).execute()
            } else {
                dbPlaylist.createdAt = System.currentTimeMillis()
                // when playlist is created, it is synced = now.
                dbPlaylist.syncedAt = dbPlaylist.createdAt
                playlist.localId = openDatabase().playlistDao().insertPlaylist(dbPlaylist)
            }
        }
    }

    @JvmStatic
    fun updateSongCount(playlistId: Long, updateTimestamp: Long): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            openDatabase().playlistDao().updateLastAccessed(playlistId, updateTimestamp)
        }
    }

    @JvmStatic
    private fun updateLastModified(playlistId: Long, timestamp: Long): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            openDatabase().playlistDao().updateLastModified(playlistId, timestamp)
        }
    }

    @JvmStatic
    private fun loadSongs(
        playlist: MusicPlaylist
    ) {
        val songs = PlaylistsSongsHelper.getPlaylistSongs(
            playlist.localId
        ).execute()
        if (!songs.isSuccessful) {
            return
        } else {
            val value = songs.value
            if (value != null) {
                playlist.replaceSongs(value)
            }
        }
    }

    @JvmStatic
    fun deletePlaylist(
        playlist: MusicPlaylist
    ): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            val dbPlaylist = openDatabase().playlistDao().getPlaylistById(playlist.localId)
            if (dbPlaylist == null) return@AsyncResult
            // delete associated data
            PlaylistsSongsHelper.removeFromPlaylist(playlist.localId).execute()
            openDatabase().playlistDao().deletePlaylist(dbPlaylist)
        }
    }

    @JvmStatic
    fun renamePlaylist(playlistId: Long, title: String): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            openDatabase().playlistDao().updateTitle(playlistId, title)
            updateLastModified(playlistId, System.currentTimeMillis()).execute()
        }
    }

    @JvmStatic
    fun setPlaylistPosition(playlistId: Long, position: Int?): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            openDatabase().playlistDao().updateColor(playlistId, position)
        }
    }


    @JvmStatic
    fun loadPlaylist(
        playlistId: Long
    )
            : AsyncResult<MusicPlaylist?> {
        return AsyncResult<MusicPlaylist?> {
            val dbPlaylist = openDatabase().playlistDao().getPlaylistById(playlistId)
            if (dbPlaylist == null) {
                return@AsyncResult null
            }

            val playlist = fromDbPlaylist(dbPlaylist)
            loadSongs(playlist)
            playlist
        }
    }

    @JvmStatic
    fun loadPlaylistsByType(type: MusicPlaylist.PlaylistType): AsyncResult<List<MusicPlaylist>?> {
        return AsyncResult<List<MusicPlaylist>?> {
            val dbPlaylists = openDatabase().playlistDao().getPlaylistsByType(
                type
            ) ?: return@AsyncResult null
            dbPlaylists.map { fromDbPlaylist(it) }

        }
    }


    @JvmStatic
    fun loadPlaylistsWithSongs(
        type: MusicPlaylist.PlaylistType
    ): AsyncResult<List<MusicPlaylist>?> {
        return AsyncResult<List<MusicPlaylist>?> {
            val dbPlaylists = openDatabase().playlistDao().getPlaylistsByType(
                type
            ) ?: return@AsyncResult null
            val playlists = dbPlaylists.map { fromDbPlaylist(it) }

            for (playlist in playlists) {
                loadSongs(playlist)
            }

            playlists
        }
    }


    @JvmStatic
    fun createPlaylist(
        title: String,
        songs: List<BaseSong>
    ): AsyncResult<Unit> {
        // Copied before the async block, so later changes the caller makes to its own list do not
        // affect what gets saved.
        val sourceSongs = ArrayList(songs)
        return AsyncResult<Unit> {
            val dbPlaylists = openDatabase().playlistDao().getPlaylistsByType(MusicPlaylist.PlaylistType.TEMPORARY)!!
            val dbPlaylist = dbPlaylists.first()
            dbPlaylist.title = title
            val playlist = fromDbPlaylist(dbPlaylist)
            PlaylistsSongsHelper.removeFromPlaylist(playlist.localId).execute()
            replacePlaylistSongs(
                playlist.localId,
                sourceSongs
            ).execute()
            renamePlaylist(
                playlist.localId!!,
                title
            ).execute()
        }
    }

    /** Inserts an empty playlist of this type under the trimmed title; null when the title is taken. */
    @JvmStatic
    fun insertPlaylist(title: String, type: MusicPlaylist.PlaylistType): DbPlaylist? {
        // Trimmed once and used for both the duplicate check and the stored title. For example, "
        // Mix " is refused when a "Mix" of the same type exists, and otherwise stored as "Mix".
        val name = title.trim()
        // Unlike the AsyncResult methods, these DAO calls run on the calling thread.
        val dao = openDatabase().playlistDao()
        if (dao.getPlaylistByTypeAndName(type, name) != null) return null
        val now = System.currentTimeMillis()
        val dbPlaylist = DbPlaylist().apply {
            this.title = name
            this.type = type
            createdAt = now
            updatedAt = now
            syncedAt = now
        }
        // The generated id is set on the returned object, so callers can use it without reloading.
        dbPlaylist.localId = dao.insertPlaylist(dbPlaylist)
        return dbPlaylist
    }

    @JvmStatic
    fun addSongToLastListened(
        song: BaseSong
    ):  AsyncResult<Unit> {
        return AsyncResult<Unit> {
            if (song.sourceId == null) {
                Log.w(TAG, "Cannot insert a song without a source id to a playlist")
                return@AsyncResult
            }

            val dbPlaylists =
                openDatabase().playlistDao().getPlaylistsByType(MusicPlaylist.PlaylistType.LAST_LISTENED)
            val dbPlaylist = dbPlaylists!!.first()
            val localId = dbPlaylist.localId!!
            val currentSongs = PlaylistsSongsHelper.getPlaylistSongs(dbPlaylist.localId!!).execute().value!!
            // Moves the song to the front. remove drops an equal earlier entry, so replaying B in
            // [A, B, C] gives [B, A, C] with no duplicate.
            val currentSongsCopy = ArrayList(currentSongs)
            currentSongsCopy.remove(song)
            currentSongsCopy.add(0, song)
            // Keeps at most 100 entries. A new song added to a full 100-song list makes 101, and
            // subList keeps the first 100, dropping the oldest entry at the end.
            if (currentSongsCopy.size > 100) {
                val songs = currentSongsCopy.subList(0, 100)
                replacePlaylistSongs(localId, songs).execute()
            } else {
                replacePlaylistSongs(localId, currentSongsCopy).execute()
            }
        }
    }

    @JvmStatic
    fun addSongToSearchHistory(song: BaseSong): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            if (song.sourceId == null) {
                Log.w(TAG, "Cannot insert a song without a source id to a playlist")
            } else {
                val dbPlaylists = openDatabase().playlistDao().getPlaylistsByType(MusicPlaylist.PlaylistType.SEARCH_HISTORY)!!
                val dbPlaylist = dbPlaylists.first()
                val localId = dbPlaylist.localId!!

                val currentSongs = PlaylistsSongsHelper.getPlaylistSongs(dbPlaylist.localId!!).execute().value!!
                val currentSongsCopy = ArrayList(currentSongs)
                currentSongsCopy.remove(song)
                currentSongsCopy.add(0, song)
                if (currentSongsCopy.size > 100) {
                    val songs = currentSongsCopy.subList(0, 100)
                    replacePlaylistSongs(localId, songs).execute()
                } else {
                    replacePlaylistSongs(localId, currentSongsCopy).execute()
                }
            }
        }
    }

    @JvmStatic
    fun clearSearchHistory(): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            val dbPlaylists =
                openDatabase().playlistDao().getPlaylistsByType(MusicPlaylist.PlaylistType.SEARCH_HISTORY)!!
            val dbPlaylist = dbPlaylists.first()
            dbPlaylist.title = ""

            val playlist = fromDbPlaylist(dbPlaylist)
            PlaylistsSongsHelper.removeFromPlaylist(playlist.localId).execute()
            openDatabase().playlistDao().updatePlaylist(dbPlaylist)
            updateLastModified(playlist.localId, System.currentTimeMillis()).execute()
        }
    }

    @JvmStatic
    fun replacePlaylistSongs(
        playlistId: Long,
        songs: List<BaseSong>
    ): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            PlaylistsSongsHelper.addSongsToPlaylist(playlistId, songs).execute()
            updateLastModified(playlistId, System.currentTimeMillis()).execute()
        }
    }

    @JvmStatic
    fun addSongsToPlaylist(
        playlistId: Long,
        songs: List<BaseSong>,
        progressCallback: ((Int?, Int, Boolean) -> Unit)? = null
    ): AsyncResult<Unit> {
        return AsyncResult<Unit> {
            // An empty list returns early, so the modification time is left unchanged.
            if (songs.isEmpty()) {
                return@AsyncResult
            }
            PlaylistsSongsHelper.saveSongsToPlaylist(playlistId, songs, progressCallback).execute()
            updateLastModified(playlistId, System.currentTimeMillis()).execute()
        }
    }

    @JvmStatic
    fun addSongs(
        playlistId: Long,
        songs: List<BaseSong>
    ): AsyncResult<Unit> {
        return addSongsToPlaylist(playlistId, songs)
    }


    @JvmStatic
    fun getTotalPlaylistCount(): AsyncResult<Int> {
        return AsyncResult<Int> {
            openDatabase().playlistDao().countMultiSourcePlaylists()
        }
    }

    @JvmStatic
    fun countPlaylistsOfType(type: MusicPlaylist.PlaylistType): AsyncResult<Int> {
        return AsyncResult<Int> {
            val count = openDatabase().playlistDao().countPlaylistsByType(type)
            count
        }
    }

    @JvmStatic
    fun countSongsInPlaylist(
        playlistId: Long
    ): AsyncResult<Int> {
        return AsyncResult<Int> {
            openDatabase().playlistsSongsDao().countSongs(playlistId)
        }
    }

    @JvmStatic
    fun isNameAvailable(
        name: String,
        playlistType: MusicPlaylist.PlaylistType
    ): AsyncResult<Boolean> {
        return AsyncResult<Boolean> {
            val dbPlaylist = openDatabase().playlistDao().getPlaylistByTypeAndName(playlistType, name.trim())
            dbPlaylist == null
        }
    }


    // =========================================================================================
    // = Utilities
    // =========================================================================================
    private fun openDatabase(): LetrasDatabase = LetrasDatabase.getDatabase(LetrasApp.getContext())

    @JvmStatic
    fun fromDbPlaylist(dbPlaylist: DbPlaylist) = MusicPlaylist().apply {
        this.localId = dbPlaylist.localId
        this.serverId = dbPlaylist.serverId
        this.type = dbPlaylist.type

        this.title = dbPlaylist.title
        this.subtitle = dbPlaylist.subtitle
        this.color = dbPlaylist.color

        this.createdAt = dbPlaylist.createdAt!!
        this.updatedAt = dbPlaylist.updatedAt!!
        this.syncedAt = dbPlaylist.syncedAt!!
    }
}
