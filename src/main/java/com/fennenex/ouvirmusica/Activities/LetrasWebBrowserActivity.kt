/*
 * An in-app browser screen that shows a web page above a bottom bar of back, forward, refresh and
 * close buttons, all acting on one shared webView. onCreate creates the WebView and the four
 * buttons first, because createLayout adds those instances directly. It then sets the content
 * view, loads the URL taken from the launching intent and wires the buttons. onResume installs a
 * WebChromeClient that turns load progress into the window title, and onPause removes it again.
 * onDestroy destroys the WebView.
 */
package com.fennenex.ouvirmusica.Activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.mopub.common.util.Drawables
import com.mopub.mobileads.BaseWebView
import com.mopub.mobileads.util.WebViews
import com.fennenex.ouvirmusica.R

import unnamed.BrowserWebViewClient

class LetrasWebBrowserActivity: LetrasBaseActivity() {
    /**
     * Created as a BaseWebView in onCreate; createLayout casts it to BaseWebView, so it must stay
     * that type.
     */
    lateinit var webView: WebView

    /**
     * All four buttons are built in onCreate by createButton and added to the bottom bar in this
     * order: back, forward, refresh, close.
     */
    lateinit var backButton: ImageButton
    lateinit var forwardButton: ImageButton
    lateinit var refreshButton: ImageButton
    lateinit var closeButton: ImageButton

    /**
     * Read by the progress callback in onResume; setProgress is called only when this is true and
     * the API level is below N.
     */
    val progressEnabled: Boolean = false

    override fun finish() {
        // Removes every view from the window's decor view, detaching the web view and the bar,
        // before the normal finish runs.
        val decorView = window.decorView as ViewGroup
        decorView.removeAllViews()
        super.finish()
    }

    @SuppressLint("ResourceType")
    private fun createLayout(): View {
        val addressbar = LinearLayout(this).apply {
            // The bar gets id 1 so the web view's ABOVE rule can refer to it; the lint suppression
            // covers using a literal instead of a generated resource id.
            id = 1

            // The bar is pinned to the bottom of the RelativeLayout and is only as tall as its
            // buttons, leaving the rest to the web view.
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }

            background = Drawables.BACKGROUND.createDrawable(this@LetrasWebBrowserActivity)

            // createButton gives each button weight 1, so the four buttons share the bar's width
            // equally.
            addView(backButton)
            addView(forwardButton)
            addView(refreshButton)
            addView(closeButton)
        }

        (webView as BaseWebView).layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
            .apply { addRule(RelativeLayout.ABOVE, 1) }

        // Holds both the bar and the web view, so the ABOVE rule on the web view resolves against
        // the bar's id within this parent.
        val relativeWrapper = RelativeLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            addView(addressbar)
            addView(webView)
        }

        // The outer full-screen vertical LinearLayout is returned to onCreate, which sets it as
        // the content view.
        return LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            orientation = LinearLayout.VERTICAL

            addView(relativeWrapper)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The views must exist before createLayout runs, since it adds these instances rather than
        // creating its own.
        webView = BaseWebView(this)

        backButton = createButton(Drawables.UNLEFT_ARROW.createDrawable(this))
        forwardButton = createButton(Drawables.UNRIGHT_ARROW.createDrawable(this))
        refreshButton = createButton(Drawables.REFRESH.createDrawable(this))
        closeButton = createButton(Drawables.CLOSE.createDrawable(this))

        setContentView(createLayout())

        // If setupWebView finds no URL it calls finish and returns, but setupButtonListeners still
        // runs afterwards.
        setupWebView()
        setupButtonListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Called after the superclass teardown; webView must not be used after this point.
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()

        // Clearing the chrome client stops progress callbacks from changing the title while
        // paused; onResume installs a new one each time.
        webView.webChromeClient = null
        // Also passes whether the activity is finishing, so the helper can handle a final pause
        // differently from a temporary one.
        WebViews.onPause(webView, isFinishing)
    }

    override fun onResume() {
        super.onResume()

        webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                // While loading, for example at 40, the title shows the loading string; at 100 it
                // becomes the page URL.
                title = when (newProgress) {
                    100 -> webView.url
                    else -> getString(R.string.letras_web_browser_activity_loading)
                }

                // Window progress runs from 0 to 10000, so the 0–100 value is scaled by 100; 45
                // becomes 4500.
                if (progressEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    setProgress(newProgress * 100)
                }
            }
        }

        webView.onResume()
    }

    private fun createButton(drawable: Drawable): ImageButton {
        return ImageButton(this).apply {
            // Buttons wrap their drawable, take weight 1 and are centred vertically in the bar.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f)
                .apply { gravity = Gravity.CENTER_VERTICAL }

            setImageDrawable(drawable)
        }
    }

    private fun setupButtonListeners() {
        backButton.run {
            // A transparent background lets only the arrow drawable show over the bar's own
            // background.
            setBackgroundColor(Color.TRANSPARENT)

            setOnClickListener {
                // Tapping back with no history does nothing, instead of leaving the page.
                if (webView.canGoBack()) {
                    webView.goBack()
                }
            }
        }

        forwardButton.run {
            setBackgroundColor(Color.TRANSPARENT)

            setOnClickListener {
                if (webView.canGoForward()) {
                    webView.goForward()
                }
            }
        }

        refreshButton.run {
            setBackgroundColor(Color.TRANSPARENT)

            setOnClickListener { webView.reload() }
        }

        closeButton.run {
            setBackgroundColor(Color.TRANSPARENT)

            // Goes through the overridden finish, so the decor view is cleared first.
            setOnClickListener { finish() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val url = intent.getStringExtra("URL")
            ?: intent?.data?.buildUpon()?.let { it.scheme("https").toString() }
        // With neither the extra nor a data URI there is nothing to show, so the activity closes
        // without loading.
        if (url == null) {
            finish()
            return
        }

        webView.settings?.run {
            @Suppress("DEPRECATION")
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            useWideViewPort = true
            setSupportZoom(true)
        }

        webView.loadUrl(url)
        // The browser client is given this activity and is attached after loadUrl has been called.
        webView.webViewClient = BrowserWebViewClient(this)
    }
}
