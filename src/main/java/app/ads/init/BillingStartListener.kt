package app.ads.init

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.velmelix.igallery.ui.MainActivity

/**
 * Once the billing client is connected, MainActivity asks for the "removead" product.
 */
class BillingStartListener(val mainActivity: MainActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            mainActivity.queryRemoveAdPurchase()
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
