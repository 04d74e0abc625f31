/*
 * Reads references by their source and source id key, alone or with name and dns too, and writes
 * them.
 */
package unnamed

import androidx.room.Dao

/**
 * The artist references and their images; the queries are those of ArtistReferenceDaoImpl.
 */
@Dao
interface ArtistReferenceDao {
    /**
     * ArtistRepository treats null as no stored row, and then inserts rather than updates.
     */
    fun findReference(source: MediaItem.ArtistSource, sourceId: String): ArtistReference?
    fun findAllBySource(source: MediaItem.ArtistSource): List<ImageWithRelations>
    fun findWithImages(source: MediaItem.ArtistSource, sourceId: String): ImageWithRelations?
    fun update(artistReference: ArtistReference)
    fun insert(artistReference: ArtistReference)
    fun findByFullKey(source: MediaItem.ArtistSource, sourceId: String, name: String?, dns: String?): ImageWithRelations?
}
