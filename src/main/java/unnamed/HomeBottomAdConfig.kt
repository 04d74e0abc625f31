package unnamed

import com.fennenex.ouvirmusica.R

class HomeBottomAdConfig : BaseBanner() {

    override fun getAdUnitResId(): Int = textResId

    override fun getSlotId(): Int = maxHeight

    override fun getPriority(): Int = stateValue

    /**
     * These values live in the companion and are mutable, so changes reach every instance.
     */
    companion object {

        var textResId: Int = R.string.mopub_home_bottom

        var stateValue: Int = -1

        var maxHeight: Int = 300

        val instance: HomeBottomAdConfig = HomeBottomAdConfig()
    }
}
