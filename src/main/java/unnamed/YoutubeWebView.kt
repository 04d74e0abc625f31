package unnamed

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R
import java.util.HashMap
import java.util.regex.Pattern

/**
 * WebView that hosts a local YouTube player page and drives it through JavaScript commands.
 * Links to video pages are reported to the listener; other links open in an external app.
 */
class YoutubeWebView(context: Context) : WebView(context) {
    companion object {
        private val TAG = YoutubeWebView::class.java.simpleName
    }

    var listener: YoutubeWebView.UrlListener? = null

    init {
        this.setUp(context, null)
    }

    private fun setUp(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }

        // Disable scrollbars.
        setHorizontalScrollBarEnabled(false)
        setVerticalScrollBarEnabled(false)

        if (Build.VERSION.SDK_INT >= 21) {
            // Disable nested scrolling.
            isNestedScrollingEnabled = false
        }

        if (isInEditMode) {
            return
        }

        // Plain grey bitmap used as the default video poster.
        val backgroundBitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)

        backgroundBitmap.eraseColor(ContextCompat.getColor(context, R.color.md_grey_900))
        webChromeClient = LoggingChromeClient(backgroundBitmap)
        webViewClient = object : WebViewClient() {
            private fun openInExternalApp(uri: Uri) {
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = uri
                urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(urlIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.w(TAG, "No activity found to open link", e)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (hasPlayerCommand(url)) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                if (isWatchUrl(url)) {
                    listener?.onUrl(videoIdFrom(url))
                    return true
                }
                val urlRequest = Uri.parse(url)
                openInExternalApp(urlRequest)
                return true
            }

            @SuppressLint("NewApi")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (hasPlayerCommand(request.url.toString())) {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                if (isWatchUrl(request.url.toString())) {
                    listener?.onUrl(videoIdFrom(request.url.toString()))
                    return true
                }
                openInExternalApp(request.url)
                return true
            }
        }

        // Clear cache and history.
        clearCache(true)
        clearHistory()
        val settings = this.settings

        // Configure settings for the embedded player.
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= 17) {
            // Allow media playback to begin without user interaction.
            settings.mediaPlaybackRequiresUserGesture = false
        }

        // Hardware layer on API 19 and above, software layer below.
        if (Build.VERSION.SDK_INT >= 19) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        loadPlayer(context)
    }

    private fun videoIdFrom(url: String): String {
        return QueryMap(url).videoId ?: ""
    }

    private fun loadBlank() {
        super.loadUrl("about:blank")
    }

    /**
     * Returns true if the input (URL) starts with one of the player's control commands.
     *
     * @param urlString String representing the URL in question.
     *
     * @return True if the URL represents a player control command, false otherwise.
     */
    private fun hasPlayerCommand(urlString: String): Boolean {
        return (urlString.startsWith("javascript: play")
                || urlString.startsWith("javascript: pause")
                || urlString.startsWith("javascript: loadVideo")
                || urlString.startsWith("javascript: seekTo") || urlString.startsWith("javascript: ping"))
    }

    /**
     * Returns true if the URL represents a video page.
     *
     * @param url URL in question.
     *
     * @return True if the URL represents a video page, false otherwise.
     */
    private fun isWatchUrl(url: String): Boolean {
        return url.contains("youtube.com/watch?v=")
    }

    /**
     * Load a video given its [id], without starting playback automatically.
     *
     * @param id String representing video's ID, may be `null`.
     */
    fun loadVideo(id: String?) {
        loadVideoWithAutoplay(id, false)
    }

    /**
     * Load and optionally begin playing a video given its [id], by loading the URL.
     *
     * @param id String representing video's ID, may be `null`.
     * @param autoplay Whether video should begin playing automatically, or not.
     */
    fun loadVideoWithAutoplay(id: String?, autoplay: Boolean) {
        if (id != null) {
            // Escape the id so it cannot break out of the JavaScript string literal.
            val safeId = id.replace("\\", "\\\\").replace("'", "\\'")
            super.loadUrl("javascript: loadVideo('$safeId', $autoplay)")
        }
    }

    /**
     * Not supported; only reports an error. The player is driven through its own commands.
     */
    override fun loadUrl(url: String?) {
        DrawableUtils.fail(IllegalStateException("loadUrl(String) can't be called in YoutubeWebView"))
    }

    /**
     * Not supported; only reports an error. The player is driven through its own commands.
     */
    override fun loadUrl(url: String?, additionalHttpHeaders: Map<String, String>?) {
        DrawableUtils.fail(IllegalStateException("loadUrl(String, Map) can't be called in YoutubeWebView"))
    }

    private fun loadPlayer(context: Context) {
        loadBlank()
        val videoBaseUrl = RemoteConfigManager.getVideoBaseUrl(context)
        val template = AssetUtils.readAsset(context, "youtube_player.html")
        loadDataWithBaseURL(videoBaseUrl, template, "text/html", "UTF-8", videoBaseUrl)
    }

    fun pausePlayer() {
        super.loadUrl("javascript: pause()")
    }

    fun playPlayer() {
        super.loadUrl("javascript: play()")
    }

    fun seekPlayer(timeInSeconds: Float) {
        super.loadUrl("javascript: seekTo($timeInSeconds)")
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility != View.GONE) {
            super.onWindowVisibilityChanged(visibility)
        }
    }

    fun loadPlayerLater(context: Context) {
        this.post {
            loadPlayer(context)
        }
    }

    internal class LoggingChromeClient(private val bitmap: Bitmap) : WebChromeClient() {

        override fun getDefaultVideoPoster(): Bitmap? {
            return bitmap
        }

        override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
            super.onConsoleMessage(cm)
            if (cm.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                Log.d(TAG, "WebView message: ${cm.messageLevel()} - ${cm.message()}")
                return true
            }

            return false
        }
    }

    interface UrlListener {
        fun onUrl(url: String)
    }

    private class QueryMap(url: String) : HashMap<String, String>() {
        companion object {
            private val QUERY_PATTERN = Pattern.compile("(?:\\?|&)([^=]+)=([^&]+)")
        }

        val videoId: String?
            get() = this.get("v")

        init {
            val urlRequest = Uri.parse(url)
            val matcher = QUERY_PATTERN.matcher(urlRequest.toString())
            while (matcher.find()) {
                put(matcher.group(1), matcher.group(2))
            }
        }
    }
}
