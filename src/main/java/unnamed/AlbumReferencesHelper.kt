/*
 * Converts stored album reference rows, with their image rows, into album objects and writes
 * albums back as reference rows, with all the work run through AsyncResult. Loading looks a row up
 * by source and source id. Saving updates the row when one with that key exists and inserts it
 * otherwise. applyAlbumPhotos copies stored cover images onto an in-memory set of local albums
 * keyed by numeric id.
 */
package unnamed

import android.util.Log
import android.util.SparseArray
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

/**
 * Reads and writes the stored album references and their photos.
 */
object AlbumReferencesHelper {
    private val TAG = AlbumReferencesHelper::class.java.simpleName

    /**
     * Resolved again from the application context on each access rather than held in a field.
     */
    private val database: LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /**
     * Loads the stored album for [source] and [sourceId], or null if none is stored.
     */
    fun createAlbumFlow(
        source: MediaItem.ArtistSource,
        sourceId: String
    ): AsyncResult<MediaAlbum?> = AsyncResult {
        val dao = database.albumReferenceRepository()
        val fetched = dao.findWithImagesBySourceAndId(source, sourceId) ?: return@AsyncResult null
        mapFullAlbumData(fetched)
    }

    /**
     * Throws NullPointerException when the joined result has no reference row. Only the first
     * image becomes the cover photo and only the first thumb becomes the large photo; with no
     * image rows the photos are left unset.
     */
    fun mapFullAlbumData(dbLetrasAlbumReferenceFullData: PlaylistWithImages): LetrasAlbum {
        val rowRef = dbLetrasAlbumReferenceFullData.playlist
            ?: throw NullPointerException()

        val album = mapAlbumReference(rowRef)
        dbLetrasAlbumReferenceFullData.images?.firstOrNull()?.let {
            album.coverPhoto = PhotoCache.toPhoto(it)
        }
        dbLetrasAlbumReferenceFullData.thumbs?.firstOrNull()?.let {
            album.largePhoto = PhotoCache.toPhoto(it)
        }
        return album
    }

    fun mapAlbumReference(dbLetrasAlbumReference: LetrasAlbumReference): LetrasAlbum {
        return LetrasAlbum().apply {
            label = dbLetrasAlbumReference.albumName
            artistName = dbLetrasAlbumReference.letrasDns
            albumName = dbLetrasAlbumReference.letrasUrl
        }
    }

    fun saveAlbum(album: MediaAlbum): AsyncResult<Unit> = AsyncResult { _ ->
        if (album.sourceId.isNullOrEmpty()) {
            Log.w(TAG, "Cannot persist an album without a source id")
            return@AsyncResult
        }

        // Each photo's cache call is executed before the row is built, and the row then takes the
        // photos' path fields.
        album.coverPhoto?.let { PhotoCache.cachePhoto(it).execute() }
        album.largePhoto?.let { PhotoCache.cachePhoto(it).execute() }

        val reference = LetrasAlbumReference().apply {
            source = album.source
            sourceId = album.sourceId!!
            albumName = album.name
            imagePath = album.coverPhoto?.path
            thumbPath = album.largePhoto?.path
            letrasDns = album.label ?: ""
            letrasUrl = album.description ?: ""
        }
        val dao = database.albumReferenceRepository()
        // The lookup by source and source id decides between update and insert, so saving the same
        // album a second time goes through update.
        if (dao.findBySourceAndId(album.source, album.sourceId!!) != null) {
            database.albumReferenceRepository().update(reference)
        } else {
            database.albumReferenceRepository().insert(reference)
        }
    }

    fun applyAlbumPhotos(albums: SparseArray<LocalAlbum>): AsyncResult<Unit> {
        return AsyncResult {
            database.albumReferenceRepository().findAllBySource(MediaItem.ArtistSource.LOCAL)?.forEach { localRow ->
                val reference = localRow.playlist ?: return@AsyncResult
                val id = reference.sourceId!!
                // Local source ids are numeric strings used as keys into albums: an id with no
                // matching entry is skipped, and a non-numeric id makes toInt throw.
                albums.get(id.toInt())?.let {
                    it.coverPhoto = localRow.images?.firstOrNull()?.let(PhotoCache::toPhoto)
                }
            }
        }
    }
}
