/*
 * Listens for the billing client's setup and disconnect events for MainActivity; neither event
 * starts a product query or a reconnection here.
 */
package app.ads.init

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.velmelix.igallery.ui.MainActivity

/**
 * MainActivity's billing connection. The "removead" product is asked for only from the remove-ads
 * screen's Buy (MainActivity.queryRemoveAdPurchase), since its answer starts the purchase.
 */
class BillingStartListener(val mainActivity: MainActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    override fun onBillingServiceDisconnected() {
    }
}
