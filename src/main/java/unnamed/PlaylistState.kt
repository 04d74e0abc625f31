package unnamed

import android.content.Context
import android.preference.PreferenceManager

/**
 * The player's queue: the playlist, the index of the current song and whether the queue was
 * edited or played to its end. The current index is kept in LAST_PLAYED_INDEX and the songs in the
 * TEMPORARY playlist of the database, which PlaylistLoader reads back when the service starts again.
 */
class PlaylistState(context: Context) {
    private val appContext = context.applicationContext
    private var playlist = MusicPlaylist()

    var isEnded = false
    var isEdited = false
        private set
    var playSource: AnalyticsTracker.LyricsSource? = null

    private var index = -1
    var currentIndex: Int
        get() = index
        set(value) {
            index = value
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putInt(LAST_PLAYED_INDEX, value).apply()
        }

    val count: Int get() = playlist.songCount
    val isEmpty: Boolean get() = playlist.isSongsEmpty
    val currentSong: BaseSong? get() = playlist.getSong(currentIndex)
    val copyOfSongs: List<BaseSong> get() = synchronized(playlist.songs) { ArrayList(playlist.songs) }
    val playlistId: Int? get() = playlist.serverId
    val currentPlaylistTitle: String get() = playlist.title ?: ""
    /** A queue of more than one song goes round from its last song to its first. */
    val isLoopEnabled: Boolean get() = count > 1
    val isShuffled: Boolean get() = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("SHUFFLE_TAG", false)

    fun getSong(index: Int): BaseSong? = playlist.getSong(index)

    /** A new queue starts with no current song; the caller selects one. */
    fun setPlaylist(newPlaylist: MusicPlaylist) {
        playlist = newPlaylist
        currentIndex = -1
        isEnded = false
        isEdited = false
        save()
    }

    fun addSongs(songs: List<BaseSong>, autoPlay: Boolean) = enqueueSongs(songs, autoPlay)

    fun enqueueSongs(songs: List<BaseSong>, autoPlay: Boolean) {
        playlist.addSongs(songs)
        edited()
    }

    fun insertSongsNext(songs: List<BaseSong>, autoPlay: Boolean) {
        playlist.insertSongs(currentIndex + 1, songs)
        edited()
    }

    /** Songs before the current one shift it down by one. */
    fun removeSongAt(index: Int) {
        playlist.removeSongAt(index)
        if (index < currentIndex) currentIndex--
        edited()
    }

    /** The current song stays current wherever it moves. */
    fun moveSong(from: Int, to: Int) {
        val current = currentSong
        playlist.moveSong(from, to)
        if (current != null) currentIndex = playlist.indexOfSong(current)
        edited()
    }

    /** Forgets the queue in memory; the saved one stays for the next start. */
    fun reset() {
        playlist = MusicPlaylist()
        index = -1
    }

    /** Empties the queue and the saved one. */
    fun clear() {
        playlist.clearSongs()
        currentIndex = -1
        save()
    }

    private fun edited() {
        isEdited = true
        save()
    }

    private fun save() {
        val songs = copyOfSongs
        PlaylistsHelper.loadPlaylistsByType(MusicPlaylist.PlaylistType.TEMPORARY).onResult { result ->
            val temporary = result.value?.firstOrNull()?.localId
            if (temporary != null) PlaylistsHelper.replacePlaylistSongs(temporary, songs).onResult { }
        }
    }

    companion object {
        const val LAST_PLAYED_INDEX = "LAST_PLAYED_INDEX"
    }
}
