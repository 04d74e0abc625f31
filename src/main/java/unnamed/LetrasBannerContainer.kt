/*
 * Hosts a banner ad view inside an inflated layout and hides the container whenever
 * AppConfig.shouldShowAds() is false, checking again on attach, measure, layout and draw. The
 * banner comes from setBanner, which must run before the view is attached to a window or before
 * any attach, detach or refresh call, because these read the lateinit field. On window attach the
 * banner is loaded if needed and its ad view is moved into the inner group. A player listener is
 * registered once the player service is ready and removed on detach.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes

import com.fennenex.ouvirmusica.LetrasApp
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerService

class LetrasBannerContainer : LinearLayout {

    private lateinit var bannerViewGroup: ViewGroup
    private lateinit var removeAdsTextView: TextView

    private lateinit var letrasBanner: BaseBanner

    /**
     * The same instance is added when the service is ready and removed on detach, so
     * removeListener can match what was added.
     */
    private val playerListener = PlayerModeListener(this)

    private val currentShouldShowBanner: Boolean
        get() = AppConfig.shouldShowAds()

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Loads the banner only if it is not loaded yet. It returns early when the group already holds
     * the ad view, so the view is not added twice. A view that still has another parent cannot be
     * added elsewhere, so it is detached from that parent first.
     */
    fun attachBanner() {
        if (!letrasBanner.isLoaded()) {
            letrasBanner.load(LetrasApp.getContext().applicationContext)
        }

        val adView = letrasBanner.getAdView()!!
        if (adView.parent === bannerViewGroup) return

        val parent = adView.parent
        if (parent != null) {
            removeFromParent(adView)
        }

        BannerLogger.log(this, "${letrasBanner.getBannerName()} attached to LetrasBannerContainer")
        bannerViewGroup.addView(adView)
    }

    fun refreshBanner() {
        if (currentShouldShowBanner) {
            attachBanner()
        }
    }

    fun detachBanner() {
        BannerLogger.log(this, "${letrasBanner.getBannerName()} dettached to LetrasBannerContainer")
        bannerViewGroup.removeAllViews()
    }

    fun hide() {
        this.visibility = android.view.View.GONE
    }

    /**
     * Inflation must come before the findViewById lookups, and both must come before
     * setBannerBackgroundColorResource, which reads bannerViewGroup. In the layout editor the ad
     * setting is not checked, so the preview always shows the grey background.
     */
    fun init(context: Context) {
        View.inflate(context, R.layout.letras_banner_container, this)
        bannerViewGroup = findViewById(R.id.banner_view_group)
        removeAdsTextView = findViewById(R.id.lyrics_premium_purchase_text)

        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        gravity = android.view.Gravity.CENTER

        if (isInEditMode) {
            setBannerBackgroundColorResource(R.color.md_grey_100)
            return
        }

        if (!AppConfig.shouldShowAds()) {
            hide()
            return
        }

        setBannerBackgroundColorResource(R.color.md_grey_100)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PlayerMediaBridge.get().whenReady(object : PlayerMediaBridge.ServiceListener {
            override fun onServiceReady(service: PlayerService) {
                service.player.addListener(playerListener)
            }
        })
        BannerLogger.log(this, "${letrasBanner.getBannerName()} - onAttachedToWindow")
        if (!AppConfig.shouldShowAds()) {
            hide()
        } else {
            refreshBanner()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PlayerMediaBridge.get().playerFacade?.removeListener(playerListener)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!AppConfig.shouldShowAds()) {
            hide()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!AppConfig.shouldShowAds()) {
            hide()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (!AppConfig.shouldShowAds()) {
            hide()
            return
        }

        val contentHeight = bannerViewGroup.measuredHeight -
                bannerViewGroup.paddingTop -
                bannerViewGroup.paddingBottom

        if (contentHeight == 0) { // banner measured without height: measure it again with the banner's own height
            val density = Resources.getSystem().displayMetrics.density

            // Measures the group exactly at this container's width and at the banner's dp height
            // in pixels plus padding. For example, 50 dp at density 2.0 with 8 px top and bottom
            // padding gives 116 px.
            bannerViewGroup.measure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec((letrasBanner.heightDp * density).toInt() +
                            bannerViewGroup.paddingTop +
                            bannerViewGroup.paddingBottom, View.MeasureSpec.EXACTLY)
            )
        }
    }

    fun setBanner(letrasBanner: BaseBanner) {
        this.letrasBanner = letrasBanner
    }

    fun setBannerBackgroundColorResource(@ColorRes colorResId: Int) {
        bannerViewGroup.setBackgroundResource(colorResId)
    }

    fun setBannerSize(width: Int, height: Int) {
        val params = bannerViewGroup.layoutParams?.apply {
            this.width = width
            this.height = height
        } ?: LinearLayout.LayoutParams(width, height)

        bannerViewGroup.layoutParams = params
    }

    fun setRemoveAdsTextViewOnClickListener(listener: View.OnClickListener) {
        removeAdsTextView.setOnClickListener(listener)
    }

    fun setBannerMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Keeps the current params only if they support margins. Otherwise, including when none
        // are set, new full-width, wrap-content LinearLayout params replace them.
        val layoutParams = layoutParams?.let {
            it as? ViewGroup.MarginLayoutParams
        } ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        layoutParams.leftMargin = left
        layoutParams.topMargin = top
        layoutParams.rightMargin = right
        layoutParams.bottomMargin = bottom
        this.layoutParams = layoutParams
    }

}
