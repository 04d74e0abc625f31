/*
 * Abstract base for one ad banner per subclass: load builds an ad view from the subclass's ad unit
 * string resource, turns on auto-refresh, and either requests an ad at once or waits until
 * ServiceInitializer reports that initialization is finished. During load the instance registers
 * itself with AppConfig as a premium listener, so a later onShouldDestroy(true) tears it down.
 * destroy unregisters both listeners and releases the view. The adView field doubles as the loaded
 * flag, so destroy must run before load can build a new view.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView

abstract class BaseBanner : AppConfig.PremiumListener {

    /**
     * Runtime simple name of the concrete subclass, used only in log lines; it differs from the
     * companion's tag, which always names BaseBanner.
     */
    private val bannerName = javaClass.simpleName
    private var adView: MoPubView? = null

    abstract val adUnitResId : Int
    abstract val heightDp : Int
    abstract val widthDp : Int

    override fun onShouldDestroy(should: Boolean) {
        if (should) {
            destroy()
        }
    }

    fun destroy() {
        Log.d(tag, "Banner $bannerName destroyed")
        AppConfig.removeListener(this)
        if (adView != null) {
            adView!!.destroy()
            adView = null
        }
        // Unregistered here because load may have added it when the service was not yet
        // initialized.
        ServiceInitializer.removeListener(loadListener)
    }

    fun getAdView(): MoPubView? {
        return adView
    }

    fun getBannerName(): String {
        return bannerName
    }

    @Synchronized
    fun load(context: Context) {
        // Nothing is built while AppConfig says ads should not be shown, so isLoaded stays false.
        if (!AppConfig.shouldShowAds()) return
        if (isLoaded()) {
            Log.d(tag, "Banner $bannerName already initialized")
            return
        } else {
            Log.d(tag, "Banner $bannerName initializing")
        }

        AppConfig.addListener(this)

        val adUnitId = context.resources.getString(adUnitResId)
        val adView = MoPubView(context)

        adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        adView.adUnitId = adUnitId
        adView.autorefreshEnabled = true
        adView.keywords = AdKeywords().build()
        adView.bannerAdListener = object : MoPubView.BannerAdListener {

            override fun onBannerLoaded(bannerAdView: MoPubView) {
                Log.d(tag, "Banner $bannerName Loaded a new Ad")
            }

            override fun onBannerFailed(bannerAdView: MoPubView, e: MoPubErrorCode) {
                Log.d(tag, "Banner $bannerName  Failed error=" + e)
            }

            override fun onBannerClicked(bannerAdView: MoPubView) {
                Log.d(tag, "Banner $bannerName  clicked")
            }

            override fun onBannerExpanded(bannerAdView: MoPubView) {
                Log.d(tag, "Banner $bannerName  expanded")
            }

            override fun onBannerCollapsed(bannerAdView: MoPubView) {
                Log.d(tag, "Banner $bannerName  collapsed")
            }
        }

        // Load right away when the SDK is ready, otherwise wait for its initialization
        if (ServiceInitializer.isInitialized()) {
            adView.loadAd()
        } else {
            ServiceInitializer.addListener(loadListener)
        }

        this.adView = adView
    }

    /**
     * True as soon as load has created the view, not when an ad has actually arrived.
     */
    fun isLoaded() : Boolean {
        return adView != null
    }

    private val loadListener = object : ServiceInitializer.Listener {

        override fun onInitializationFinished() {
            adView?.loadAd()
        }
    }

    companion object {

        private val TAG = BaseBanner::class.java.simpleName

        private val tag: String
            get() {
                return TAG
            }
    }
}
