package unnamed

import com.fennenex.ouvirmusica.R

/** The home screen's middle banner slot, laid out as HomeBottomAdConfig's. */
class CacheManager : BaseBanner() {

    override val adUnitResId: Int get() = R.string.mopub_home_middle

    override val heightDp: Int get() = HomeBottomAdConfig.bannerHeightDp

    override val widthDp: Int get() = HomeBottomAdConfig.bannerWidthDp

    companion object {
        val instance: CacheManager = CacheManager()

        fun clear() = instance.destroy()
    }
}
