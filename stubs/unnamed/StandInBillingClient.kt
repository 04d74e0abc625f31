// Stand-in for Google Play's billing service (no store runs on this host): a BillingClient that
// connects at once, owns no purchase, so the user is unpaid, knows no product to sell, and starts
// no purchase flow. Only test code adds to `owned` to make the user paid.
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class StandInBillingClient(private val context: Context, private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {

    private var connected = false

    private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * The real client binds to the Play service and calls back later. This one reports OK inside
     * the call.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    /**
     * Every feature is reported unsupported, whatever the device would allow.
     */
    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /**
     * The skuType is ignored, so the copy of owned holds every type, where the real client filters
     * by type.
     */
    override fun queryPurchases(skuType: String): Purchase.PurchasesResult =
            Purchase.PurchasesResult(result(BillingResponseCode.OK), ArrayList(owned))

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ArrayList(owned))
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(result(BillingResponseCode.ITEM_UNAVAILABLE), ArrayList())
    }

    /**
     * No purchase screen opens. The listener hears BILLING_UNAVAILABLE at once, with no purchases.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val answer = result(BillingResponseCode.BILLING_UNAVAILABLE)
        purchasesListener.onPurchasesUpdated(answer, null)
        return answer
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) {
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.BILLING_UNAVAILABLE))
    }

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), ArrayList())
    }

    companion object {
        /** The purchases the user owns: none. */
        @JvmField
        val owned: MutableList<Purchase> = ArrayList()
    }
}
