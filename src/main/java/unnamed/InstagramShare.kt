package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import java.util.concurrent.Executors

/**
 * Shares a stories item to Instagram Stories: the item's data is loaded and its view drawn to an
 * image off the main thread, then the image goes to Instagram's add-to-story screen with the
 * item's colours as the background. The result reaches the callback on the main thread, once;
 * after cancel() it doesn't come at all.
 */
class InstagramShare(private val item: StoriesItem) {

    enum class ShareResult { SUCCESS, NOT_INSTALLED, FAIL }

    @Volatile
    private var cancelled = false
    private val mainHandler = Handler(Looper.getMainLooper())

    fun cancel() {
        cancelled = true
    }

    fun share(activity: Activity, callback: (ShareResult) -> Unit) {
        val intent = Intent(ACTION_ADD_TO_STORY).setPackage(INSTAGRAM_PACKAGE)
        if (activity.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
            callback(ShareResult.NOT_INSTALLED)
            return
        }
        executor.execute {
            var uri: Uri? = null
            item.load { success ->
                if (success) uri = try { saveImage(activity) } catch (e: Exception) { null }
            }
            mainHandler.post {
                if (cancelled || activity.isFinishing) return@post
                val image = uri ?: return@post callback(ShareResult.FAIL)
                intent.setDataAndType(image, "image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                item.color?.let {
                    intent.putExtra("top_background_color", String.format("#%06X", 0xFFFFFF and it.primary))
                    intent.putExtra("bottom_background_color", String.format("#%06X", 0xFFFFFF and it.darker))
                }
                activity.startActivity(intent)
                callback(ShareResult.SUCCESS)
            }
        }
    }

    /** Draws the item's view at a story's width and stores it among the device's images. */
    private fun saveImage(activity: Activity): Uri? {
        val view = item.createView(activity)
        val width = View.MeasureSpec.makeMeasureSpec(STORY_WIDTH, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(width, height)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "stories", null)
        return path?.let { Uri.parse(it) }
    }

    companion object {
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val ACTION_ADD_TO_STORY = "com.instagram.share.ADD_TO_STORY"
        private const val STORY_WIDTH = 720
        private val executor = Executors.newSingleThreadExecutor()
    }
}
