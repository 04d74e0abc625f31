package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fennenex.ouvirmusica.Activities.LetrasWebBrowserActivity
import com.mopub.common.util.Drawables

/**
 * The in-app browser's page client: web links stay in the browser, other schemes (mail, phone,
 * store) go to the app that handles them; once a page loads, the back and forward arrows show
 * whether there is history to go to.
 */
class BrowserWebViewClient(private val activity: LetrasWebBrowserActivity) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        if (scheme == "http" || scheme == "https") return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device handles it: the page stays as it is
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val back = if (view.canGoBack()) Drawables.LEFT_ARROW else Drawables.UNLEFT_ARROW
        val forward = if (view.canGoForward()) Drawables.RIGHT_ARROW else Drawables.UNRIGHT_ARROW
        activity.backButton.setImageDrawable(back.createDrawable(activity))
        activity.forwardButton.setImageDrawable(forward.createDrawable(activity))
    }
}
