/*
 * Shows a single banner in a RecyclerView list, or nothing when the flag is off. The flag starts
 * from AppConfig.shouldShowAds(), and setShowBanner changes it, which sets the item count to 1 or
 * 0. onCreateViewHolder converts the banner's dp size to pixels and builds a container with fixed
 * margins. onBindViewHolder puts the banner into that container and sends taps on its remove-ads
 * text to the optional listener.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

class BannerAdapter(private val letrasBanner: BaseBanner) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Read once when the adapter is built; after that only setShowBanner changes it.
     */
    private var showBanner = AppConfig.shouldShowAds()

    var listener: RemoveAdsClickListener? = null

    class BannerViewHolder(val view: LetrasBannerContainer) : RecyclerView.ViewHolder(view)

    interface RemoveAdsClickListener {
        fun onRemoveAdsClick()
    }

    /**
     * The click lambda reads listener when the tap happens, so a listener assigned after binding
     * still gets the callback.
     */
    public override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.view.setBanner(letrasBanner)
        holder.view.setRemoveAdsTextViewOnClickListener(View.OnClickListener {
            listener?.onRemoveAdsClick()
        })
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val res = parent.context.resources
        val metrics = res.displayMetrics
        val defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin)
        val defaultHalfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin)
        val ws = letrasBanner.widthDp
        // The banner's width and height are given in dp. Example: 320
        // dp at density 2.0 gives 640 px. The WRAP_CONTENT and MATCH_PARENT markers are passed
        // through unconverted.
        val wsPixel = if (ws != ViewGroup.LayoutParams.WRAP_CONTENT && ws != ViewGroup.LayoutParams.MATCH_PARENT) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, letrasBanner.widthDp.toFloat(), res.displayMetrics).toInt()
        } else letrasBanner.widthDp
        val hs = letrasBanner.heightDp
        // The height uses the same rule as the width: 50 dp at density 3.0 gives 150 px.
        val hsPixel = if (hs != ViewGroup.LayoutParams.WRAP_CONTENT && hs != ViewGroup.LayoutParams.MATCH_PARENT) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, letrasBanner.heightDp.toFloat(), metrics).toInt()
        } else letrasBanner.heightDp
        val letrasBannerContainer = LetrasBannerContainer(parent.context).apply {
            setBannerSize(wsPixel, hsPixel)
            setBannerMargins(defaultMargin, defaultHalfMargin, defaultMargin, defaultHalfMargin)
        }

        return BannerViewHolder(letrasBannerContainer)
    }

    override fun getItemCount(): Int {
        // The list holds exactly one banner row or none; position is never checked because only
        // position 0 can exist.
        return if (showBanner) 1 else 0
    }

    fun setShowBanner(showBanner: Boolean) {
        // Returning early on an unchanged value avoids a needless full refresh from
        // notifyDataSetChanged.
        if (showBanner == this.showBanner) {
            return
        }
        this.showBanner = showBanner
        notifyDataSetChanged()
    }
}
