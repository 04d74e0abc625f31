package unnamed

import com.fennenex.ouvirmusica.R

class HomeBottomAdConfig : BaseBanner() {

    override val adUnitResId: Int get() = textResId

    override val heightDp: Int get() = maxHeight

    override val widthDp: Int get() = stateValue

    /**
     * These values live in the companion and are mutable, so changes reach every instance.
     */
    companion object {

        var textResId: Int = R.string.mopub_home_bottom

        var stateValue: Int = -1

        var maxHeight: Int = 300

        val instance: HomeBottomAdConfig = HomeBottomAdConfig()

        fun clear() = instance.destroy()
    }
}
