/*
 * Derives two subscription flags from the purchase list that billing reports and stores them in
 * the default shared preferences. The listener is told only when a stored flag actually changes.
 * onPurchasesUpdated drives the whole flow: it sets the ACR flag first, then the Letras+ flag from
 * the remote SKU config, then marks purchaseChecked and reports both flags to analytics.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.android.billingclient.api.Purchase

/**
 * [BillingManager] keeps the stored subscription flags in sync
 * with the purchases reported by billing
 */
internal class BillingManager(context: Context,
                              private val listener: BillingListener)
    : PurchaseUpdateListener {

    private val context: Context = context.applicationContext
    private val prefs: SharedPreferences

    /**
     * Fetches and parses the remote JSON on every read, so callers should read it once per update.
     */
    private val subscriptionConfig: SkuConfig
        get() {
            val configJson = RemoteConfigManager.getPremiumSubscriptionsConfig(context)
            return SkuConfig(configJson)
        }

    enum class SubscriptionSku private constructor(val sku: String, val type: String) {
        ACR_SUBSCRIPTION("sub_song_identifier_monthly", "subs")
    }

    interface BillingListener {
        fun onAcrChanged()

        fun onLetrasChanged()
    }

    private val tag = BillingManager::class.java.simpleName

    var purchaseChecked = false
        private set

    init {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Returns if the user has a valid ACR subscription.
     */
    fun hasAcrSubscription(): Boolean {
        // A Letras+ subscription also counts as ACR, so this is true whenever the Letras+ flag is
        // stored true.
        return prefs.getBoolean("sp_has_acr_subscription", false) || hasLetrasPremium()
    }

    /**
     * Returns if the user has a valid Letras+ subscription.
     */
    fun hasLetrasPremium(): Boolean {
        return prefs.getBoolean("sp_has_letras_premium_subscription", false)
    }

    private fun setAcrSubscription(value: Boolean) {
        // This compares against the combined result, which includes Letras+, not against the raw
        // ACR flag.
        if (value == hasAcrSubscription())
            return

        prefs.edit().putBoolean("sp_has_acr_subscription", value).apply()

        listener.onAcrChanged()
    }

    private fun setLetrasPremium(value: Boolean) {
        if (value == hasLetrasPremium())
            return

        prefs.edit().putBoolean("sp_has_letras_premium_subscription", value).apply()

        listener.onLetrasChanged()
    }

    override fun onBillingSetup() {
        // method stub
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        Log.d(tag, "Purchases List Updated: $purchases")

        /* checking ACR subscription */
        val hasActiveAcr = purchases.any { purchase -> purchase.skus.contains(SubscriptionSku.ACR_SUBSCRIPTION.sku) }

        // This runs before setLetrasPremium, so the ACR check still sees the previously stored
        // Letras+ flag.
        setAcrSubscription(hasActiveAcr)

        /* checking letras premium subscription */
        val config = subscriptionConfig
        // True if any SKU of any purchase is listed in the config; an empty purchase list clears
        // both flags.
        val hasActiveLetrasPremium = purchases.any { purchase -> purchase.skus.any { config.isValidSku(it) } }

        setLetrasPremium(hasActiveLetrasPremium)

        // This is set only after both flags have been stored for this update.
        purchaseChecked = true

        // Both values are read back from preferences, so they reflect the combined ACR rule.
        AnalyticsTracker.trackFlagsChanged(hasAcrSubscription(), hasLetrasPremium())

        //tracking status
        FirebaseAnalyticsMgr.trackSubscriptionStatus(hasAcrSubscription(), hasLetrasPremium())
    }
}
