package unnamed

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

/**
 * Stores which videos of a song have subtitles, replacing those stored for it.
 */
object SubtitledVideosRequest {

    @JvmStatic
    fun create(songLyricsId: Int, videoIds: List<String>): AsyncResult<Unit> = AsyncResult {
        val dao = LetrasDatabase.getDatabase(LetrasApp.getContext()).subtitledVideoDao()
        dao.deleteBySongLyricsId(songLyricsId)
        dao.insertAll(videoIds.map { SubtitledVideo(songLyricsId, it) })
    }
}
