package unnamed

import com.bumptech.glide.RequestManager

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumList
import com.fennenex.ouvirmusica.Backend.Models.Photo
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Responsible for searching for a photo for an [Album],
 * either in the cloud or from the local library.
 */
object AlbumImageSearcher {
    internal val albumArtUri = Uri.parse("content://media/external/audio/albumart")
    private val TAG = AlbumImageSearcher::class.java.simpleName
    /**
     * A single thread runs every SearchTask and LocalImageLookup, one at a time and in the order
     * they were submitted, so a slow catalog search delays the later lookups.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    interface PhotoCallback {
        fun onPhotoFound(photo: Photo)
        fun onNotFound()
    }

    /**
     * Attempts to load a locally available photo for an [Album]:
     * first from the Android MediaStore, then from the stored
     * album and the image cache.
     *
     * @param album The [Album] to load an album photo for
     * @param context The current [Context]
     * @param listener The [PhotoCallback] to notify of the
     *                 photo find result.
     * @return `true` if the listener was notified synchronously,
     * or `false` otherwise.
     */
    @JvmStatic
    fun loadAlbumPhoto(
        album: LocalAlbum,
        context: Context,
        listener: PhotoCallback
    ): Boolean {
        // Without a source ID there is nothing to look up, so the listener is notified before
        // returning and the method returns true.
        val albumId = album.sourceId
        if (albumId == null) {
            listener.onNotFound()
            return true
        }

        // The ID is parsed with toLong() outside the query's try block, so a non-numeric source ID
        // throws NumberFormatException here.
        val savedPhoto = findLocalAlbumArt(albumId, context)
        if (savedPhoto != null) {
            val photo = Photo()
            photo.path = savedPhoto.path
            listener.onPhotoFound(photo)
            return true
        }

        // From this point the result arrives through onResult, so the listener is notified after
        // this method has already returned false.
        val result = AlbumReferencesHelper.createAlbumFlow(
            album.source,
            albumId
        )
        result.onResult { result ->
            if (!result.isSuccess) {
                findPhotoForAlbum(
                    album,
                    context,
                    listener
                )
                return@onResult
            }

            val existingPhoto = result.value?.coverPhoto
            // An empty path counts the same as no stored photo and falls through to the image
            // cache.
            if (existingPhoto?.path?.isNotEmpty() == true) {
                listener.onPhotoFound(existingPhoto)
            } else {
                findPhotoForAlbum(
                    album,
                    context,
                    listener
                )
            }
        }

        return false
    }

    /**
     * Attempts to load a photo for a [SongModel]. Only local songs
     * are handled; their album photo is loaded locally, if available.
     *
     * @param song The [SongModel] to load an album photo for.
     * @param context The current [Context]
     * @param listener The [PhotoCallback] to notify of the
     *                 photo find result.
     * @return `true` if the listener was notified synchronously,
     * or `false` otherwise.
     */
    @JvmStatic
    fun loadSongPhoto(
        song: BaseSong,
        context: Context,
        listener: PhotoCallback
    ): Boolean {
        // Only LocalSong has local album art, so any other song is answered synchronously with
        // onNotFound.
        if (song !is LocalSong) {
            listener.onNotFound()
            return true
        }
        val albumFallback = song.albumTitleFallback

        val albumFromSong = song.album
        // With no album, albumTitleFallback is parsed as an Int album ID, so a non-numeric value
        // throws NumberFormatException.
        val localAlbum = albumFromSong ?: if (albumFallback == null || albumFallback.isEmpty()
        ) {
            listener.onNotFound()
            return true
        } else {
            LocalAlbum(albumFallback.toInt())
        }

        // loadAlbumPhoto accepts only LocalAlbum, so any other album type ends here with
        // onNotFound.
        if (localAlbum !is LocalAlbum) {
            listener.onNotFound()
            return true
        }

        // The wrapper forwards both results unchanged, and loadAlbumPhoto's
        // synchronous/asynchronous return value is passed through.
        return loadAlbumPhoto(
            localAlbum,
            context,
            object : PhotoCallback {
                override fun onPhotoFound(photo: Photo) {
                    listener.onPhotoFound(photo)
                }

                override fun onNotFound() {
                    listener.onNotFound()
                }
            }
        )
    }

    /**
     * Attempts to load a cloud photo for an [Album].
     *
     * @param album The [Album] to load an album photo for
     * @param context The current [Context]
     * @param imageRequestManager The image request manager used
     * to load the photo.
     * @param listener The [PhotoCallback] to notify of the
     *                 photo find result.
     */
    fun searchAlbumImage(
        album: AlbumModel,
        context: Context,
        imageRequestManager: RequestManager,
        listener: PhotoCallback
    ) {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; listener results are posted back to that thread.
        executor.execute(SearchTask(
            album,
            context,
            imageRequestManager,
            listener,
            Handler()
        ))
    }

    /**
     * Saves an [Album] cover photo to
     * the model in asynchronous fashion.
     *
     * @param album The [Album] to save the photo for.
     * @param photo The [Photo] of the album to save to the model.
     */
    fun saveAlbumPhoto(album: AlbumModel, photo: Photo) {
        album.coverPhoto = photo
        AlbumReferencesHelper.saveAlbum(album).execute()
    }

    /**
     * Resolves the local picture path from the database
     * for a given API album source ID.
     *
     * @param context The current [Context].
     * @param sourceId The source ID to resolve a local photo for.
     * @param callback The callback after the lookup task is done.
     */
    fun resolveLocalImagePath(
        context: Context,
        sourceId: String,
        callback: (String?) -> Unit
    ) {
        // This lookup shares the single executor, so it waits behind any queued SearchTask.
        executor.execute(LocalImageLookup(
            sourceId,
            context,
            callback
        ))
    }

    /**
     * Task to search for an image: a local album is looked up
     * locally first; otherwise a matching album image URL is
     * searched for through the catalog API and the image is then
     * downloaded.
     */
    private class SearchTask(
        private val album: AlbumModel,
        private val context: Context,
        private val imageRequestManager: RequestManager,
        private val listener: PhotoCallback,
        private val responseHandler: Handler
    ) : Runnable {

        override fun run() {
            // A local album tries the MediaStore, the stored album and the cache first; the photo
            // is not saved again because it is already stored locally.
            if (album is LocalAlbum) {
                loadAlbumPhoto(album, context, object : PhotoCallback {
                    override fun onPhotoFound(photo: Photo) {
                        deliverResult(
                            photo,
                            null,
                            false
                        )
                    }

                    override fun onNotFound() {
                        // Falling back to the catalog happens only after every local source has
                        // failed.
                        searchAlbum()
                    }
                })
            } else {
                searchAlbum()
            }
        }

        /**
         * Makes a search request to the catalog API for an album
         * having the same title as this [SearchTask]'s [album].
         * If a matching album title and artist name are found,
         * attempts to download the cover photo and fires
         * the result callback.
         */
        private fun searchAlbum() {
            // The query is the album name and the artist display joined by a single space.
            CatalogApi.getInstance()
                .searchAlbums(album.name + " " + album.getArtistsDisplay(context))
                .enqueue(object : ApiCallback<AlbumList> {
                    override fun onSuccess(albums: AlbumList?) {
                        // A null list is reported to the listener as not found.
                        if (albums == null) {
                            deliverResult(
                                null,
                                ErrorCode.NO_ERROR,
                                false
                            )
                            return
                        }
                        albums?.let {
                            // a single-result search makes finding the correct
                            // album easy! Otherwise, we have to try and match it to
                            // this SearchTask's album.
                            if (it.albumsCount == 1) {
                                downloadImage(
                                    ProtoAlbumModel(it.albumsList[0])
                                )
                            } else {
                                val foundAlbum = findMatchingAlbum(
                                    album,
                                    it
                                )
                                if (foundAlbum != null) {
                                    downloadImage(
                                        ProtoAlbumModel(foundAlbum)
                                    )
                                } else {
                                    // NO_ERROR is still a non-null code, so deliverResult posts
                                    // onNotFound to the listener.
                                    deliverResult(
                                        null,
                                        ErrorCode.NO_ERROR,
                                        false
                                    )
                                }
                            }
                        }
                    }

                    override fun onError(errorCode: ErrorCode, statusCode: Int) {
                        deliverResult(
                            null,
                            errorCode,
                            false
                        )
                    }
                })
        }

        /**
         * Attempts to find a matching [Album] from a [AlbumList]
         * object based on artist display name and album title.
         *
         * @param target The [AlbumModel] for which the match should be
         *               made. Should have a non-null title and artist info.
         * @param searchAlbums The [AlbumList] of albums to search
         * @return An [Album] if a match has been made
         */
        private fun findMatchingAlbum(
            target: AlbumModel,
            searchAlbums: AlbumList
        ): Album? {
            // Matching is exact, case-sensitive string equality on both fields, and the first
            // candidate that matches wins.
            return searchAlbums
                .albumsList
                .firstOrNull { candidate ->
                    candidate.album.artistName == target.getArtistsDisplay(context) &&
                            candidate.album.title == target.searchableTitle
                }
        }

        /**
         * Attempts to download the [Album]'s cover art as specified
         * in the [LetrasAlbum], then alerts a callback and saves
         * the downloaded photo to the original album.
         *
         * @param catalogAlbum The model object from the catalog API.
         */
        private fun downloadImage(catalogAlbum: LetrasAlbum) {
            Log.d(TAG, "downloadImage called: album title = [" + catalogAlbum.name + "], image url: " + catalogAlbum.coverPhoto)

            // A non-proto album keeps the catalog artist and title in label and description;
            // findPhotoForAlbum later reads these fields as its image cache key.
            val isProtoAlbum = album is ProtoAlbumModel
            if (!isProtoAlbum) {
                album.label = catalogAlbum.artistName
                album.description = catalogAlbum.albumName
            }
            val imageSaveListener = object : ImagesManager.ImageCallback {
                override fun onImageResult(
                    code: ImagesManager.SaveResult,
                    bitmap: Bitmap?,
                    imageFile: File?
                ) {
                    // A null file means the image was not saved, which is reported as not found.
                    if (imageFile != null) {
                        val image = Photo().apply {
                            path = imageFile.path
                            imageUrl = catalogAlbum.coverPhoto?.imageUrl
                            width = catalogAlbum.coverPhoto?.width
                            height = catalogAlbum.coverPhoto?.height
                            size = imageFile.length()
                            color = catalogAlbum.coverPhoto?.color
                        }

                        // shouldSave is true so that the downloaded photo becomes the album's
                        // coverPhoto.
                        deliverResult(
                            image,
                            null,
                            true
                        )
                    } else {
                        deliverResult(
                            null,
                            ErrorCode.NO_ERROR,
                            false
                        )
                    }
                }
            }

            val imageUrl = catalogAlbum.coverPhoto?.imageUrl
            val artistName = catalogAlbum.artistName
            val albumTitle = catalogAlbum.albumName
            // The URL, artist and title are all required because the image is fetched and stored
            // under them; if any is missing, GENERIC_API_ERROR makes the listener receive
            // onNotFound.
            if (imageUrl == null || imageUrl.isEmpty() ||
                artistName == null || artistName.isEmpty() ||
                albumTitle == null || albumTitle.isEmpty()) {
                deliverResult(
                    null,
                    ErrorCode.GENERIC_API_ERROR,
                    false
                )
                return
            }

            ImagesManager.loadAlbumImage(
                context,
                imageRequestManager,
                imageUrl,
                artistName,
                albumTitle,
                imageSaveListener,
                false,
                500,
                500
            )
        }

        /**
         * Delivers a search task result to the listener.
         *
         * @param image The found photo, or `null` if none was found.
         * @param errorCode The error code of a failed search. Without a
         * photo and without an error code, the listener is not notified.
         * @param shouldSave Whether the found photo is saved to the album.
         */
        private fun deliverResult(
            image: Photo?,
            errorCode: ErrorCode?,
            shouldSave: Boolean
        ) {
            // A photo without a path counts as no photo. When there is no photo and errorCode is
            // null, nothing is posted.
            if (image != null && image.path != null) {
                responseHandler.post {
                    listener.onPhotoFound(image)
                }
                // Saving happens on the calling thread right after the post and does not wait for
                // the listener to run.
                if (shouldSave) {
                    saveAlbumPhoto(
                        album,
                        image
                    )
                }
            } else if (errorCode != null) {
                responseHandler.post {
                    listener.onNotFound()
                }
            }
        }
    }

    /**
     * Runnable class used to lookup the locally saved photo
     * for a API album source ID on a separate thread.
     */
    private class LocalImageLookup(
        val sourceId: String, val context: Context, val callback: (String?) -> Unit
    ) : Runnable {

        override fun run() {
            val localFile = findLocalAlbumArt(sourceId, context)
            if (localFile != null) {
                // Callbacks from this lookup always run on the main thread, whichever branch
                // produced the path.
                mainHandler.post(PathCallbackRunnable(
                    localFile,
                    this
                ))
            } else {
                AlbumReferencesHelper.createAlbumFlow(
                    MediaItem.ArtistSource.LOCAL,
                    sourceId
                )
                    .onResult { result ->
                        mainHandler.post {
                            // The callback receives null when the stored album has no cover photo
                            // or the flow has no value.
                            callback(result.value?.coverPhoto?.pathOrImageUrl)
                        }
                    }
            }
        }

        class PathCallbackRunnable(
            private val file: File,
            private val lookup: LocalImageLookup
        ) : Runnable {

            override fun run() {
                lookup.callback(file.path)
            }
        }
    }

    /**
     * Attemps to find a locally saved photo for an
     * album ID.
     *
     * @param albumId The local API album source ID.
     * @param context The current [Context].
     * @return A [File] pointing to the existing photo, or `null`
     * if no existing photo was found.
     */
    private fun findLocalAlbumArt(albumId: String, context: Context): File? {
        val cursor: Cursor?
        val uri = ContentUris.withAppendedId(
            albumArtUri,
            albumId.toLong()
        )
        val contentResolver = context.contentResolver
        // Any exception from the query, for example missing storage permission, is treated as no
        // local art.
        try {
            cursor = contentResolver.query(
                uri,
                arrayOf("_data"),
                null,
                null,
                null
            )
        } catch (e: Exception) {
            return null
        }
        // The cursor is closed on both the found and the empty path before returning.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column 0 is "_data", the only column in the projection.
                val imagePath = cursor.getString(0)
                val imageFile = File(imagePath)
                cursor.close()

                // The MediaStore row can point to a file that no longer exists, so the file is
                // checked on disk.
                return if (imageFile.exists()) {
                    imageFile
                } else {
                    null
                }
            }
            cursor.close()
        }

        return null
    }

    /**
     * Searches for a photo in the local image cache
     * for a given album. If one is found, the provided
     * callback is fired with the photo object.
     *
     * @param album The album to search for a photo.
     * @param context The current [Context].
     * @param listener The listener to fire results to.
     */
    private fun findPhotoForAlbum(
        album: AlbumModel,
        context: Context,
        listener: PhotoCallback
    ) {
        // label and description are used as the artist and album name keys, the same values
        // downloadImage writes for non-proto albums.
        val artist = album.label
        val albumName = album.description
        // Without both keys the cache cannot be searched, so the listener is answered with
        // onNotFound immediately.
        if (artist == null || artist.isEmpty() || albumName == null || albumName.isEmpty()) {
            listener.onNotFound()
            return
        }
        val existingPhotoFile = ImagesManager.getCachedAlbumImage(
            context,
            artist,
            albumName,
            false
        )
        if (existingPhotoFile != null) {
            val photo = Photo()
            photo.path = existingPhotoFile.path
            listener.onPhotoFound(photo)
        } else {
            listener.onNotFound()
        }
    }
}
