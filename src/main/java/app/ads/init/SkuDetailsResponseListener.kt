package app.ads.init

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.velmelix.igallery.ui.MainActivity

/**
 * Receives the "removead" product that MainActivity queried; the purchase itself starts from the
 * remove-ads screen.
 */
class SkuDetailsResponseListener(val mainActivity: MainActivity) :
    com.android.billingclient.api.SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        Log.d("MainActivity", "removead: ${billingResult.responseCode} $list")
    }
}
