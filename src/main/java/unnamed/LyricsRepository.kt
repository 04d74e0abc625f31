package unnamed

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

/**
 * The stored lyrics of the songs, in the lyrics database.
 */
object LyricsRepository {

    /**
     * Deletes the lyrics database file; LetrasDatabase refuses access from deleteDatabase until
     * this ends, and builds a fresh database on the next request.
     */
    @JvmStatic
    fun clean() {
        AsyncResult<Unit> {
            LetrasApp.getContext().deleteDatabase("letras.sqlite")
        }.onResult { LetrasDatabase.completeDeletion() }
    }
}

typealias LyricsSongsRepository = LyricsRepository
