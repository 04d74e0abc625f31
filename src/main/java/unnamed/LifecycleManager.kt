package unnamed

import com.fennenex.ouvirmusica.R

/** The home screen's top banner slot, laid out as HomeBottomAdConfig's. */
class LifecycleManager : BaseBanner() {

    override val adUnitResId: Int get() = R.string.mopub_home_top

    override val slotId: Int get() = HomeBottomAdConfig.maxHeight

    override val priority: Int get() = HomeBottomAdConfig.stateValue

    companion object {
        val instance: LifecycleManager = LifecycleManager()

        fun clear() = instance.destroy()
    }
}
