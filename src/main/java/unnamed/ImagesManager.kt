/*
 * Loads remote images through Glide, writes them as PNG files and reports each outcome to an
 * ImageCallback as a SaveResult. Album and artist images go to folders under the app's data
 * directory, while downloaded and shared images go to the public Downloads folder. Each load is
 * posted to the main thread, where Glide starts it, and a loaded bitmap is handed to
 * saveBitmapAsync, which encodes and writes it on a small thread pool. shareImage and
 * downloadAndShareImage build on this: they save under one fixed temporary name, then send that
 * file through a FileProvider URI.
 */
package unnamed

import com.bumptech.glide.RequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.fennenex.ouvirmusica.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ImagesManager {

    private val TAG = ImagesManager::class.java.simpleName

    /**
     * shareImage passes this authority to FileProvider.getUriForFile. That call throws
     * IllegalArgumentException if no provider with this authority is configured to cover the
     * file's folder.
     */
    private var providerAuthority: String = "com.fennenex.ouvirmusica.provider"

    /**
     * Passed to Bitmap.compress, which ignores the quality value for the lossless PNG format used
     * here.
     */
    private var imageQuality = 100
    private var fileExtension = ".png"
    private var shareImageTempName = "letras_share_image_temp"
    /**
     * Marks a width or height as not given. The load paths turn it into Int.MIN_VALUE, which Glide
     * reads as SIZE_ORIGINAL, and ImageSaveTask turns it into the bitmap's own size.
     */
    private const val unsetDimension: Int = -1

    private var corePoolSize = 2
    private var maxPoolSize = 20
    private var keepAliveTime: Long = 15
    private val timeUnit = TimeUnit.SECONDS
    /**
     * ThreadPoolExecutor first fills the 2 core threads, then the queue of 2, then adds threads up
     * to 20; extra threads end after 15 idle seconds. So with 22 saves already running or queued,
     * the next one goes to LogRejectedHandler.
     */
    private val executor = ThreadPoolExecutor(corePoolSize, maxPoolSize,
            keepAliveTime, timeUnit, ArrayBlockingQueue(corePoolSize), LogRejectedHandler)

    enum class SaveResult {
        SUCCESS, INSUFFICIENT_SPACE, EMPTY_FILENAME, GLIDE_LOAD_FAILED, GENERAL_ERROR
    }

    // Callbacks

    interface ImageCallback {
        fun onImageResult(code: SaveResult, image: Bitmap?, file: File?)
    }

    /**
     * Resolved on each access. shareImage rebuilds the saved file's path from it, so it must give
     * the same folder that saveImageWithNotification wrote to.
     */
    private val downloadsDir: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()

    // Public methods

    @JvmStatic
    fun loadAlbumImage(context: Context, imageRequestManager: RequestManager,
                       imageUrl: String, dns: String, url: String,
                       listener: ImageCallback,
                       thumbnail: Boolean,
                       width: Int, height: Int) {
        val path = getAlbumDir(context)
        // Uses the same naming as getCachedAlbumImage, so a later lookup with the same dns, url
        // and thumbnail finds this file.
        val filename = buildAlbumFilename(dns, url, thumbnail)
        loadImageAsync(context, imageRequestManager, imageUrl, path, filename, listener, width, height)
    }

    @JvmStatic
    fun loadArtistImage(context: Context, imageRequestManager: RequestManager,
                        imageUrl: String, artistDns: String,
                        listener: ImageCallback,
                        thumbnail: Boolean = false,
                        width: Int = unsetDimension, height: Int = unsetDimension) {
        val path = getArtistDir(context)
        val filename = buildArtistFilename(artistDns, thumbnail)
        loadImageAsync(context, imageRequestManager, imageUrl, path, filename, listener, width, height)
    }

    @JvmStatic
    fun downloadImage(context: Context, imageRequestManager: RequestManager,
                      imageUrl: String, filename: String,
                      listener: ImageCallback,
                      width: Int = unsetDimension, height: Int = unsetDimension) {
        // Maps the unset marker to Int.MIN_VALUE, Glide's original-size value, so the bitmap keeps
        // its source size; any other value passes through as the SimpleTarget size.
        val nullWidth = if (width == unsetDimension) Int.MIN_VALUE else width
        val nullHeight = if (height == unsetDimension) Int.MIN_VALUE else height
        // The task is posted rather than run inline because Glide's into must be called on the
        // main thread, so this method returns before loading starts.
        val mainLooper = Handler(context.mainLooper)
        mainLooper.post(ImageLoadTask(imageRequestManager, imageUrl, context, filename, listener, nullWidth, nullHeight))
    }

    @JvmStatic
    fun getCachedAlbumImage(context: Context, dns: String, url: String, thumbnail: Boolean): File? {
        val path = getAlbumDir(context)
        val filename = buildAlbumFilename(dns, url, thumbnail)
        // Example: dns a, url b and thumbnail true give albumDir/a-b-tb.png. Only existence is
        // checked, not age or contents.
        val file = File("$path/$filename")
        return if (!file.exists()) {
            null
        } else file
    }

    /**
     * The listener is called on a pool thread, or on the caller's thread if the pool rejects the save.
     */
    fun saveBitmapAsync(context: Context, bitmap: Bitmap, path: String, filename: String,
                        listener: ImageCallback, width: Int = unsetDimension, height: Int = unsetDimension) {
        val appContext = context.applicationContext
        try {
            // The task holds the application context rather than the caller's, so a queued save
            // keeps no Activity reachable.
            executor.execute(ImageSaveTask(appContext, bitmap, path, filename, listener, width, height))
        } catch (e: RejectedExecutionException) {
            // Because LogRejectedHandler throws, a rejected save still gets one GENERAL_ERROR
            // callback, here on the caller's thread.
            listener.onImageResult(SaveResult.GENERAL_ERROR, null, null)
        }
    }

    @JvmStatic
    fun saveImageWithNotification(context: Context, bitmap: Bitmap, filename: String,
                                  listener: ImageCallback, successMessage: String? = null) {
        // An empty name is refused before any work: the toast and the EMPTY_FILENAME callback
        // happen synchronously, and nothing is written.
        if (TextUtils.isEmpty(filename)) {
            ToastHelper.getInstance(context).show(context.getString(R.string.image_not_downloaded_message))
            listener.onImageResult(SaveResult.EMPTY_FILENAME, null, null)
            return
        }

        // The name gets .png appended, and the file goes to Downloads at the full bitmap size. The
        // wrapper shows a toast for the outcome before passing the same result on.
        saveBitmapAsync(context, bitmap, downloadsDir, appendExtension(filename), object : ImageCallback {
            override fun onImageResult(code: SaveResult, image: Bitmap?, file: File?) {
                when (code) {
                    // With no success message, a successful save shows nothing; shareImage relies
                    // on this by passing none.
                    SaveResult.SUCCESS ->
                        if (successMessage != null) {
                            ToastHelper.getInstance(context).show(successMessage)
                        }
                    SaveResult.INSUFFICIENT_SPACE ->
                        ToastHelper.getInstance(context).show(
                                context.getString(R.string.image_not_downloaded_not_enough_space_message))
                    else ->
                        ToastHelper.getInstance(context).show(
                                context.getString(R.string.image_not_downloaded_message))
                }
                // Called for every code after the toast, so the caller always learns the result.
                listener.onImageResult(code, image, file)
            }
        })
    }

    @JvmStatic
    fun shareImage(context: Context, bitmap: Bitmap, message: String, listener: ImageCallback) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        // Saving under the fixed temp name replaces the file left by the previous share. On
        // failure the user sees both the save toast and the share error toast.
        saveImageWithNotification(context, bitmap, shareImageTempName, object : ImageCallback {
            override fun onImageResult(code: SaveResult, image: Bitmap?, file: File?) {
                when (code) {
                    SaveResult.SUCCESS -> {
                        // Track photo shared
                        AnalyticsTracker.trackShare(
                            AnalyticsTracker.ShareType.PHOTO,
                            AnalyticsTracker.ShareDestination.MORE
                        )

                        // Must match the path that saveImageWithNotification wrote: Downloads plus
                        // the temp name plus .png.
                        val fileWithinMyDir = File(downloadsDir, appendExtension(shareImageTempName))

                        val myImageFileUri = FileProvider.getUriForFile(
                                context,
                                providerAuthority,
                                fileWithinMyDir)

                        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                        shareIntent.putExtra(Intent.EXTRA_STREAM, myImageFileUri)
                        // The read grant lets the receiving app open the content URI. Assigning
                        // flags replaces any flags already set on the intent.
                        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                        context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
                    }
                    else ->
                        ToastHelper.getInstance(context).show(
                                context.getString(R.string.share_photo_error_message))
                }
                listener.onImageResult(code, image, file)
            }
        })
    }

    @JvmStatic
    fun downloadAndShareImage(context: Context, imageRequestManager: RequestManager,
                              imageUrl: String, message: String,
                              listener: ImageCallback) {
        // The image is first saved to Downloads under the temp name at its original size. On
        // success, shareImage saves the returned bitmap again under that name, then shares it.
        downloadImage(context, imageRequestManager, imageUrl, shareImageTempName, object : ImageCallback {
            override fun onImageResult(code: SaveResult, image: Bitmap?, file: File?) {
                // Any failure code, or a success without a bitmap, is passed to the listener
                // unchanged, and nothing is shared.
                if (code == SaveResult.SUCCESS && image != null) {
                    shareImage(context, image, message, listener)
                } else {
                    listener.onImageResult(code, image, file)
                }
            }
        })
    }

    // Private methods

    private fun loadImageAsync(context: Context, requestManager: RequestManager,
                               imageUrl: String, path: String, filename: String,
                               listener: ImageCallback, width: Int, height: Int) {
        val nullWidth = if (width == unsetDimension) Int.MIN_VALUE else width
        val nullHeight = if (height == unsetDimension) Int.MIN_VALUE else height
        val mainLooper = Handler(context.mainLooper)
        // Posts to the main thread in the same way as downloadImage, but this task saves into the
        // given folder instead of Downloads.
        mainLooper.post(ImageDownloadTask(requestManager, imageUrl, context, path, filename, listener, nullWidth, nullHeight))
    }

    private fun getAlbumDir(context: Context): String {
        // Both image folders sit under the app's data directory, for example
        // dataDir/pictures/album, and ImageSaveTask creates them on the first save.
        return "${context.applicationInfo.dataDir}${File.separator}pictures${File.separator}album"
    }

    private fun buildAlbumFilename(artistDns: String, albumUrl: String, thumbnail: Boolean): String {
        // Example: artist a, album b and thumbnail false give a-b-cover.png, so thumbnails and
        // covers get separate files.
        return "$artistDns-$albumUrl${if (thumbnail) "-tb" else "-cover"}$fileExtension"
    }

    private fun getArtistDir(context: Context): String {
        return "${context.applicationInfo.dataDir}${File.separator}pictures${File.separator}artist"
    }

    private fun buildArtistFilename(artistDns: String, thumbnail: Boolean): String {
        // Example: artist a and thumbnail true give a-tb.png.
        return "$artistDns${if (thumbnail) "-tb" else "-cover"}$fileExtension"
    }

    private fun appendExtension(filename: String): String {
        return "$filename$fileExtension"
    }

    // Runnables

    private class ImageDownloadTask(private val requestManager: RequestManager, private val imageUrl: String, private val context: Context, private val path: String, private val filename: String, private val listener: ImageCallback, private val width: Int, private val height: Int) : Runnable {

        override fun run() {
            val target = requestManager.asBitmap().load(imageUrl)
            // Glide center-crops the bitmap to the width and height given to SimpleTarget below.
            target.centerCrop()
            target.into(object : SimpleTarget<Bitmap>(width, height) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A load failure skips saving and reports GLIDE_LOAD_FAILED. Glide delivers
                    // these callbacks on the main thread.
                    listener.onImageResult(SaveResult.GLIDE_LOAD_FAILED, null, null)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Saved without a width or height, so ImageSaveTask writes the bitmap at the
                    // size Glide delivered, with no second crop.
                    saveBitmapAsync(context, resource, path, filename, listener)
                }
            })
        }

    }

    private class ImageLoadTask(private val requestManager: RequestManager, private val imageUrl: String, private val context: Context, private val filename: String, private val listener: ImageCallback, private val width: Int, private val height: Int) : Runnable {

        /**
         * Unlike ImageDownloadTask, no centerCrop is requested. The target reads the listener,
         * context and filename through the task it holds.
         */
        private class ImageLoadTarget(private val imageLoadTask: ImageLoadTask, width: Int, height: Int) : SimpleTarget<Bitmap>(width, height) {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageLoadTask.listener.onImageResult(SaveResult.GLIDE_LOAD_FAILED, null, null)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Always saved to Downloads with .png appended, at the size Glide delivered.
                saveBitmapAsync(imageLoadTask.context, resource, downloadsDir,
                        appendExtension(imageLoadTask.filename), imageLoadTask.listener)
            }

        }

        override fun run() {
            requestManager.asBitmap().load(imageUrl).into(ImageLoadTarget(this, width, height))
        }

    }

    private class ImageSaveTask(private val context: Context, private val bitmap: Bitmap, val path: String,
                                val filename: String, private val listener: ImageCallback,
                                private val width: Int, private val height: Int) : Runnable {

        override fun run() {
            // The unset marker means the bitmap's own size. For example, a 300x200 bitmap with
            // width -1 and height 100 is cropped to 300x100 by BitmapCropper.
            val nullWidth = if (width == unsetDimension) bitmap.width else width
            val nullHeight = if (height == unsetDimension) bitmap.height else height
            val file = File(path, filename)
            var fos: FileOutputStream? = null
            var byteArrayStream: ByteArrayOutputStream? = null

            try {
                // Crops only when a requested side differs; otherwise the input bitmap itself is
                // saved and returned.
                val finalImage = if (nullWidth == bitmap.width && nullHeight == bitmap.height) {
                    bitmap
                } else {
                    BitmapCropper.crop(bitmap, nullWidth, nullHeight)
                }

                byteArrayStream = ByteArrayOutputStream()
                // Encoding into memory first gives the exact byte count for the space check, so
                // nothing touches the disk when space is short.
                finalImage.compress(Bitmap.CompressFormat.PNG, imageQuality, byteArrayStream)

                // INSUFFICIENT_SPACE returns before any folder or file is created, and the finally
                // block still closes the memory stream.
                if (!StorageUtils.hasEnoughSpace(byteArrayStream.size())) {
                    Log.w(TAG, "Not enough space to save the image " + file.absolutePath)
                    listener.onImageResult(SaveResult.INSUFFICIENT_SPACE, null, null)
                    return
                }

                //Check if dir does not exist and create
                file.mkdirs()

                //Check if file exist and delete in case it exists
                if (file.exists()) file.delete()

                //Create new file
                file.createNewFile()

                //Write the bitmap content in the file
                fos = FileOutputStream(file)
                // mkdirs on the file's own path creates its parent folders plus a directory named
                // like the file. The delete then removes that empty directory, or an older file,
                // so createNewFile can make an empty file for these PNG bytes.
                byteArrayStream.writeTo(fos)

                try {
                    // A scan failure is only logged; the file is already written, so the result
                    // stays SUCCESS.
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
                } catch (e: Exception) {
                    Log.w(TAG, "Failed to scan the saved image")
                }

                // finalImage is the cropped bitmap whenever cropping happened, so callers receive
                // what was written.
                listener.onImageResult(SaveResult.SUCCESS, finalImage, file)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to save the image " + file.absolutePath, e)
                // Any exception from cropping, encoding or writing becomes GENERAL_ERROR, with no
                // bitmap or file.
                listener.onImageResult(SaveResult.GENERAL_ERROR, null, null)
            } finally {
                try {
                    // Each stream is closed in its own try, so a failed close does not skip the
                    // other.
                    fos?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "downloadImage: on closing FileOutputStream", e)
                }

                try {
                    byteArrayStream?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "downloadImage: on closing ByteArrayOutputStream", e)
                }
            }
        }

    }

    // Log the image which has rejected
    private object LogRejectedHandler : RejectedExecutionHandler {

        /**
         * Logs, then throws so the submitter can report the failure. The rejected task is not run
         * or retried.
         */
        override fun rejectedExecution(runnable: Runnable, pool: ThreadPoolExecutor) {
            // ImageSaveTask exposes path and filename for this message; any other runnable is
            // logged generically.
            if (runnable is ImageSaveTask) {
                Log.w(TAG, File(runnable.path, runnable.filename).absolutePath
                        + " could not be saved. The max number of threads ("
                        + maxPoolSize + ") is already working")
            } else {
                Log.w(TAG, "A runnable could not be executed. The max number of threads ("
                        + maxPoolSize + ") is already working")
            }
            throw RejectedExecutionException("Save could not be scheduled")
        }

    }

}
