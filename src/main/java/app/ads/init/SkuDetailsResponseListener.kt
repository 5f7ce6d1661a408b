/*
 * Bridges the billing client's product-details answer to the purchase screen. Every answer is
 * logged first, so failures can be read in logcat. On success the billing flow is launched for the
 * first product in the answer.
 */
package app.ads.init

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.velmelix.igallery.ui.MainActivity

/**
 * Receives the "removead" product that MainActivity queried (the remove-ads screen's Buy) and
 * starts its purchase; the result arrives in MainActivity.onPurchasesUpdated. Without the product
 * (no store, not connected) it only logs.
 */
class SkuDetailsResponseListener(val mainActivity: MainActivity) :
    com.android.billingclient.api.SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        Log.d("MainActivity", "removead: ${billingResult.responseCode} $list")
        // Needs both an OK code and a non-empty list. An OK answer with an empty list, as for an
        // unknown product id, does nothing after the log.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
            // Only the first entry is bought; further entries are ignored.
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(list[0]).build()
            // If billingClient is null, the safe call skips the launch and no error is reported.
            mainActivity.billingClient?.launchBillingFlow(mainActivity, flowParams)
        }
    }
}
