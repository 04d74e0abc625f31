package unnamed

import com.fennenex.ouvirmusica.R

/** The home screen's top banner slot, laid out as HomeBottomAdConfig's. */
class LifecycleManager : BaseBanner() {

    override val adUnitResId: Int get() = R.string.mopub_home_top

    override val heightDp: Int get() = HomeBottomAdConfig.bannerHeightDp

    override val widthDp: Int get() = HomeBottomAdConfig.bannerWidthDp

    companion object {
        val instance: LifecycleManager = LifecycleManager()

        fun clear() = instance.destroy()
    }
}
