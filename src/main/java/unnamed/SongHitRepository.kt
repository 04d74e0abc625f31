/*
 * Converts song hits to and from database rows. It runs the insert, delete and load calls through
 * the hits DAO, each wrapped in an AsyncResult.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.DatabaseHits.HitsDatabase
import com.fennenex.ouvirmusica.LetrasApp

class SongHitRepository {
    /**
     * Looked up from the application context on every access.
     */
    val database: HitsDatabase
        get() = HitsDatabase.getInstance(LetrasApp.getContext())

    /**
     * The first row field is passed as null. The platform, platformOS and platformVersion fields
     * are copied only in this direction, and toSongHit drops them.
     */
    fun toDbHit(songHit: SongHit): DbSongHit = DbSongHit(null, songHit.songId, songHit.hitTime, songHit.artistId, songHit.genreId, songHit.playlistId, songHit.latitudeApp, songHit.longitudeApp, songHit.uuid, songHit.source, songHit.platform, songHit.platformOS, songHit.platformVersion)

    fun toSongHit(dbSongHit: DbSongHit): SongHit = SongHit(dbSongHit.songId, dbSongHit.hitTime, dbSongHit.artistId, dbSongHit.genreId, dbSongHit.playlistId, dbSongHit.latitudeApp, dbSongHit.longitudeApp, dbSongHit.uuid, dbSongHit.source)

    fun addHit(songHit: SongHit): AsyncResult<Unit> {
        return AsyncResult {
            val hit = toDbHit(songHit)
            database.songHitDao().insert(hit)
        }
    }

    fun removeHit(songHit: SongHit): AsyncResult<Unit> {
        return AsyncResult {
            // The delete matches on song id and hit time.
            database.songHitDao().delete(songHit.songId, songHit.hitTime)
        }
    }

    fun loadHits(): AsyncResult<List<SongHit>> {
        return AsyncResult {
            val dbSongHits = database.songHitDao().getAll()
            dbSongHits.map { dbSongHit -> toSongHit(dbSongHit) }
        }
    }
}
