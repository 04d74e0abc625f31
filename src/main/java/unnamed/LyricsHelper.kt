package unnamed

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

object LyricsHelper {

    /**
     * The getter runs on every access, so each use asks getDatabase again.
     */
    val db : LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /**
     * The returned AsyncResult wraps the save action.
     */
    fun saveLyricsTask(songId: Int, lyrics: List<LyricTranslation>): AsyncResult<Unit> {
        return AsyncResult(SaveLyricsAction(lyrics, songId))
    }

    fun deleteLyricsTask(songId: Int): AsyncResult<Unit> = AsyncResult(DeleteLyricsAction(songId))

    /**
     * Each !! throws if language, name, source, isPublished or isApproved is null.
     */
    fun toLyrics(dbLyrics: Lyrics): LyricTranslation = LyricTranslation(dbLyrics.language!!, dbLyrics.name!!, dbLyrics.lyrics, dbLyrics.source!!, dbLyrics.collaboratorId, dbLyrics.collaboratorNickname, dbLyrics.isPublished!!, dbLyrics.isApproved!!)

    class DeleteLyricsAction(private val songId: Int) : Function1<Unit, Unit> {
        override fun invoke(p1: Unit) {
            db.getDao4().deleteBySongId(songId)
        }
    }

    class SaveLyricsAction(private val lyrics: List<LyricTranslation>, private val songId: Int) : Function1<Unit, Unit> {
        override fun invoke(p1: Unit) {
            // One Lyrics row per translation, all tagged with songId. Rows are inserted one by
            // one, and existing rows for the song are not removed first.
            lyrics.map { l -> Lyrics().run{
                setSongId(songId)
                setLanguage(l.language)
                setName(l.name)
                setLyrics(l.lyrics)
                setSource(l.source)
                setApproved(l.isApproved)
                setPublished(l.isPublished)
                setCollaboratorId(l.collaboratorId)
                setCollaboratorNickname(l.collaboratorNickname)
                this
            }
            }.forEach {
                db.getDao4().insert(it)
            }
        }
    }
}
