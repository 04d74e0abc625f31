/*
 * Configures the home-bottom banner through mutable companion values that the overriding getters
 * read on every access. A single shared instance backs the banner, and clear() destroys it.
 */
package unnamed

import android.view.ViewGroup
import com.fennenex.ouvirmusica.R

class HomeBottomAdConfig : BaseBanner() {

    override val adUnitResId: Int get() = bannerAdUnitResId

    override val heightDp: Int get() = bannerHeightDp

    override val widthDp: Int get() = bannerWidthDp

    companion object {

        /**
         * These are var fields, so any change made here takes effect the next time the getters are
         * read, even after instance has been created.
         */
        var bannerAdUnitResId: Int = R.string.mopub_home_bottom

        var bannerWidthDp: Int = ViewGroup.LayoutParams.MATCH_PARENT

        var bannerHeightDp: Int = 300

        val instance: HomeBottomAdConfig = HomeBottomAdConfig()

        fun clear() = instance.destroy()
    }
}
