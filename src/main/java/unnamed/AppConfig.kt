package unnamed

import android.app.Activity
import com.fennenex.ouvirmusica.LetrasApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's paid state for the whole app: BillingManager keeps it from the owned subscriptions,
 * ads show only while the user has not paid, and a subscription starts from here.
 */
object AppConfig : BillingManager.BillingListener {

    interface PremiumListener {
        /** Whether the ads that listen should be torn down (true once the user has paid). */
        fun onShouldDestroy(should: Boolean) {}

        fun onPremiumStateChanged(isPremium: Boolean) {}

        /** Whether ads are shown now (false once the user has paid). */
        fun onUpdateState(isAds: Boolean) {}
    }

    @JvmField
    val instance: AppConfig = this

    private val listeners = CopyOnWriteArrayList<PremiumListener>()
    private val billingManager = BillingManager(LetrasApp.getContext(), this)
    private val billing = BillingClientWrapper(LetrasApp.getContext(), billingManager)

    init {
        billing.start()
    }

    val isPremium: Boolean
        get() = billingManager.hasLetrasPremium()

    @JvmStatic
    fun shouldShowAds(): Boolean = !isPremium

    @JvmStatic
    fun addListener(listener: PremiumListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: PremiumListener) {
        listeners.remove(listener)
    }

    /**
     * Starts the purchase flow of the song-identification subscription when the song
     * identification asks, of premium from anywhere else.
     */
    @JvmStatic
    fun startSubscription(activity: Activity, source: AnalyticsTracker.BannerLocation) {
        val sku = if (source == AnalyticsTracker.BannerLocation.ACR) {
            BillingManager.SubscriptionSku.ACR_SUBSCRIPTION.sku
        } else {
            SkuConfig(RemoteConfigManager.getPremiumSubscriptionsConfig(activity)).currentAnnualSku
        }
        billing.launchSubscription(activity, sku)
    }

    override fun onAcrChanged() {}

    override fun onLetrasChanged() {
        val premium = isPremium
        listeners.forEach {
            it.onPremiumStateChanged(premium)
            it.onShouldDestroy(premium)
            it.onUpdateState(!premium)
        }
    }
}
