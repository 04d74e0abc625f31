/*
 * Background database operations for playlist membership. Each public function wraps its work in
 * an AsyncResult, saves each eligible song through SongsHelper, and then writes PlaylistSong rows
 * that refer to the song by source and source identifier. Songs whose source is LOCAL_STREAM or
 * YOUTUBE are filtered out before any write. saveSongsToPlaylist appends after the current song
 * count and reports throttled progress on the main thread, while addSongsToPlaylist replaces the
 * whole playlist inside one transaction.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp
import unnamed.MediaItem.ArtistSource as Source

/**
 * Saves, reads and removes the songs of playlists in the local database.
 */
object PlaylistsSongsHelper {

	private val TAG = PlaylistsSongsHelper::class.java.simpleName

	@JvmStatic
	fun saveSongsToPlaylist(
		playlistId: Long,
		songs: List<BaseSong>,
		callback: ((num: Int, total: Int, loadingFinished: Boolean) -> Unit)?
	): AsyncResult<Unit> {
		return AsyncResult { _ ->
			val handler = if (callback != null) Handler(Looper.getMainLooper()) else null
			var lastTimeCallbackCalled = SystemClock.elapsedRealtime()
			var j = 0

			val songsToSync = songs.filter(::shouldSyncSong)
			val songsToSyncCount = songsToSync.count()

			// Clearing queued messages before each post means only the newest progress report
			// reaches the callback, and the final report with loadingFinished true is the last one
			// posted.
			handler?.removeCallbacksAndMessages(null)
			handler?.post { callback!!(j, songsToSyncCount, false) }

			val songSaves = songsToSync.mapNotNull { song ->
				val addResult = SongsHelper.saveSong(song).execute()
				j++
				if (isThrottleElapsed(lastTimeCallbackCalled)) {
					handler?.removeCallbacksAndMessages(null)
					handler?.post { callback!!(j, songsToSyncCount, false) }
					lastTimeCallbackCalled = SystemClock.elapsedRealtime()
				}
				if (addResult.isSuccess()) song else null
			}

			val count = PlaylistsHelper.countSongsInPlaylist(playlistId).execute().value!!

			val playlistSongs = songSaves.mapIndexed { i, song ->
				PlaylistSong().apply {
					this.playlistId = playlistId
					this.songSource = song.source
					this.songSourceId = song.sourceIdentifier!!
					// Appends after the existing rows: with 3 songs already in the playlist, the
					// saved songs get positions 3, 4 and 5.
					this.position = count + i
				}
			}

			database.playlistsSongsDao().insertPlaylistSongs(playlistSongs)
			handler?.removeCallbacksAndMessages(null)
			handler?.post { callback!!(j, songsToSyncCount, true) }
		}
	}

	@JvmStatic
	fun removeFromPlaylist(playlistId: Long): AsyncResult<Unit> {
		return AsyncResult { _ ->
			database.playlistsSongsDao().deletePlaylistSongs(playlistId)
		}
	}

	@JvmStatic
	fun getPlaylistSongs(playlistId: Long): AsyncResult<List<BaseSong>?> {
		return AsyncResult { _ ->
			val songs = database.playlistsSongsDao().getSongsOfPlaylist(playlistId)
			songs?.map { SongsHelper.fromDbSong(it) }
		}
	}

	@JvmStatic
	fun addSongsToPlaylist(
		playlistId: Long,
		songs: List<BaseSong>
	): AsyncResult<Unit> {
		return AsyncResult { _ ->
			database.runInTransaction(Runnable {
				songs.filter(::shouldSyncSong).mapNotNull { song ->
					val addResult = SongsHelper.saveSong(song).execute()
					if (addResult.isSuccess()) song else null
				}.apply {
					// Existing rows are deleted before the insert, so positions restart at 0 and
					// the playlist ends up holding only the newly saved songs.
					removeFromPlaylist(playlistId).execute()
					database.playlistsSongsDao().insertPlaylistSongs(this.mapIndexed { i, song ->
						PlaylistSong().apply {
							this.playlistId = playlistId
							this.songSource = song.source
							this.songSourceId = song.sourceIdentifier!!
							this.position = i
						}
					})
				}
			})
		}
	}

	private fun isThrottleElapsed(lastDeliveryTime: Long): Boolean {
		return SystemClock.elapsedRealtime() - lastDeliveryTime > 100L
	}

	private fun shouldSyncSong(song: BaseSong): Boolean {
		return song.source !in listOf(
			Source.LOCAL_STREAM,
			Source.YOUTUBE
		)
	}

	private val database: LetrasDatabase
		get() {
			val context: Context = LetrasApp.getContext()
			return LetrasDatabase.getDatabase(context)
		}
}
