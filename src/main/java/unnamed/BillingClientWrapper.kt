/*
 * Setup, queries and purchase flows all share one client. AppConfig calls start() once when it is
 * created. A successful setup tells the listener, then reads the owned subscriptions. After a
 * successful purchase update the list is read again, so the listener only ever gets the whole
 * owned list from queryPurchases.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * The app's side of Play Billing: connects, hands the owned subscriptions to its listener at once
 * and after each purchase flow, and starts a subscription's purchase flow. The store behind it is
 * StandInBillingClient (stubs/), as no store runs on this host.
 */
class BillingClientWrapper(context: Context, private val listener: PurchaseUpdateListener) : PurchasesUpdatedListener {

    private val client: BillingClient = StandInBillingClient(context.applicationContext, this)

    fun start() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Any other setup result is dropped, so neither onBillingSetup nor a purchase
                // query follows.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingSetup()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.w(TAG, "billing service disconnected")
            }
        })
    }

    fun queryPurchases() {
        // Reads only subscriptions. A null list becomes empty, so an account with none still
        // reports to the listener.
        val result = client.queryPurchases(BillingClient.SkuType.SUBS)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            listener.onPurchasesUpdated(result.purchasesList ?: emptyList())
        }
    }

    fun launchSubscription(activity: Activity, sku: String) {
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(BillingClient.SkuType.SUBS).build()
        // Details are fetched first because the flow parameters need a SkuDetails. Only the first
        // entry for the single requested sku is used.
        client.querySkuDetailsAsync(params) { result, details ->
            val skuDetails = details?.firstOrNull()
            // A failed query or unknown sku is only logged, and no purchase flow opens.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || skuDetails == null) {
                Log.w(TAG, "subscription $sku unavailable: ${result.responseCode}")
                return@querySkuDetailsAsync
            }
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
        }
    }

    /**
     * The purchases passed in are not used. Cancelled or failed results change nothing.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
        }
    }

    companion object {
        private val TAG = BillingClientWrapper::class.java.simpleName
    }
}
