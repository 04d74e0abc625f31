package unnamed

import android.util.SparseArray
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

/**
 * The stored artist references and their photos.
 */
object ArtistRepository {

    private val database: LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /**
     * Caches the artist's photos and stores its reference, replacing one with the same source and
     * source id. An artist without a source id is skipped.
     */
    @JvmStatic
    fun saveArtist(artist: MediaArtist): AsyncResult<Unit> = AsyncResult {
        val sourceId = artist.sourceId
        if (sourceId.isNullOrEmpty()) return@AsyncResult
        artist.image?.let { PhotoCache.cachePhoto(it).execute() }
        artist.thumbnail?.let { PhotoCache.cachePhoto(it).execute() }
        val reference = ArtistReference().apply {
            source = artist.source
            this.sourceId = sourceId
            name = artist.name
            headImagePath = artist.image?.path
            thumbPath = artist.thumbnail?.path
            dns = artist.slug
        }
        val dao = database.artistReferenceDao()
        if (dao.findReference(artist.source, sourceId) != null) dao.update(reference) else dao.insert(reference)
    }

    /**
     * Gives the device's artists the photos stored for them; a LOCAL reference's source id is the
     * artist's MediaStore id.
     */
    @JvmStatic
    fun refreshLocalArtists(artists: SparseArray<LocalArtist>): AsyncResult<Unit> = AsyncResult {
        database.artistReferenceDao().findAllBySource(MediaItem.ArtistSource.LOCAL).forEach { row ->
            val reference = row.image ?: return@forEach
            artists.get(reference.sourceId!!.toInt())?.let {
                it.image = row.headImages?.firstOrNull()?.let(PhotoCache::toPhoto)
                it.thumbnail = row.thumbImages?.firstOrNull()?.let(PhotoCache::toPhoto)
            }
        }
    }

    /** The stored artist of this source and source id, with its photos; null when none is stored. */
    @JvmStatic
    fun findArtist(source: MediaItem.ArtistSource, sourceId: String?): AsyncResult<MediaArtist?> = AsyncResult {
        sourceId?.let { database.artistReferenceDao().findWithImages(source, it) }?.let { toArtist(it) }
    }

    /** The stored artist matching source id, name and dns as well; null when none is stored. */
    @JvmStatic
    fun findArtistByDetails(source: MediaItem.ArtistSource, sourceId: String?, name: String?, dns: String?): AsyncResult<MediaArtist?> = AsyncResult {
        sourceId?.let { database.artistReferenceDao().findByFullKey(source, it, name, dns) }?.let { toArtist(it) }
    }

    private fun toArtist(row: ImageWithRelations): MediaArtist? {
        val reference = row.image ?: return null
        val artist = if (reference.source == MediaItem.ArtistSource.LOCAL) {
            LocalArtist(reference.sourceId?.toIntOrNull(), reference.name)
        } else {
            ContentItem().apply { name = reference.name; sourceId = reference.sourceId }
        }
        artist.image = row.headImages?.firstOrNull()?.let(PhotoCache::toPhoto)
        artist.thumbnail = row.thumbImages?.firstOrNull()?.let(PhotoCache::toPhoto)
        return artist
    }
}
