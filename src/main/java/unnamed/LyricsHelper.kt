/*
 * Converts between LyricTranslation objects and stored Lyrics rows. Saves and deletes are wrapped
 * as function objects inside AsyncResult, and each function object reaches the database through
 * the db getter.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

object LyricsHelper {

    /**
     * The getter calls getDatabase with the app context each time db is read. It does not cache
     * the result in this object.
     */
    val db : LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    fun saveLyricsTask(songId: Int, lyrics: List<LyricTranslation>): AsyncResult<Unit> {
        return AsyncResult(SaveLyricsAction(lyrics, songId))
    }

    fun deleteLyricsTask(songId: Int): AsyncResult<Unit> = AsyncResult(DeleteLyricsAction(songId))

    /**
     * Each !! throws NullPointerException when that stored field is null. The fields that are not
     * marked, lyrics, contributorId and contributorName, may pass null through.
     */
    fun toLyrics(dbLyrics: Lyrics): LyricTranslation = LyricTranslation(dbLyrics.lang!!, dbLyrics.name!!, dbLyrics.lyrics, dbLyrics.source!!, dbLyrics.contributorId, dbLyrics.contributorName, dbLyrics.instrumental!!, dbLyrics.original!!)

    class DeleteLyricsAction(private val songId: Int) : Function1<Unit, Unit> {
        override fun invoke(p1: Unit) {
            // This removes every row tied to songId by calling deleteBySongId on the references
            // DAO.
            db.letrasArtistsReferencesDao().deleteBySongId(songId)
        }
    }

    class SaveLyricsAction(private val lyrics: List<LyricTranslation>, private val songId: Int) : Function1<Unit, Unit> {
        override fun invoke(p1: Unit) {
            // Each translation becomes one Lyrics row tagged with songId, and the rows are
            // inserted one at a time. An empty list inserts nothing. Two entries produce two
            // insert calls.
            lyrics.map { l -> Lyrics().run{
                songLyricsId = songId
                lang = l.language
                name = l.name
                lyrics = l.lyrics
                source = l.source
                original = l.approved
                instrumental = l.published
                contributorId = l.collaboratorId
                contributorName = l.collaboratorNickname
                this
            }
            }.forEach {
                db.letrasArtistsReferencesDao().insert(it)
            }
        }
    }
}
