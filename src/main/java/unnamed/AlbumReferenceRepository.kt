package unnamed

import androidx.room.Dao

/**
 * The album references and their images; the queries are those of AlbumReferenceDao.
 */
@Dao
interface AlbumReferenceRepository {
    fun insert(playlist: LetrasAlbumReference): Long
    fun update(entity: LetrasAlbumReference): Int
    fun findAllBySource(source: MediaItem.ArtistSource): List<PlaylistWithImages>
    fun findBySourceAndId(source: MediaItem.ArtistSource, sourceId: String): LetrasAlbumReference?
    fun findWithImagesBySourceAndId(source: MediaItem.ArtistSource, sourceId: String): PlaylistWithImages?
}
