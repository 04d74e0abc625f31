package unnamed

import com.android.billingclient.api.Purchase

/**
 * What BillingClientWrapper reports: billing is ready, and the purchases the user owns now.
 */
interface PurchaseUpdateListener {
    fun onBillingSetup()

    fun onPurchasesUpdated(purchases: List<Purchase>)
}
