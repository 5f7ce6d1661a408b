/*
 * In-app purchase screen. On view setup it builds a billing client with this fragment as the
 * purchase listener and starts the connection. The buy button asks MainActivity to query the
 * remove-ad purchase when a Wi-Fi or mobile network is connected, and shows a toast otherwise.
 * Purchase updates reported back to this fragment have their tokens consumed asynchronously.
 */
package com.velmelix.igallery.ui.presentation.iap

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.billing.BillingListener
import app.ui.filter.AppState
import app.ui.filter.setDebouncedClick
import com.velmelix.igallery.databinding.FragmentIapBinding
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import kotlin.UninitializedPropertyAccessException

class IAPFragment : BaseFragment<FragmentIapBinding>(FragmentIapBinding::inflate), PurchasesUpdatedListener {
    /**
     * Null until setupViews runs; acknowledgePurchase calls it through ?., so a consume attempted
     * before then does nothing.
     */
    var billingClient: BillingClient? = null
    override fun setupViews(view: View) {
        billingClient = BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases().build()
        billingClient?.startConnection(BillingListener())
        // Clicks are debounced with a 1000 ms window, so rapid taps trigger a single query.
        binding.btnbuy.setDebouncedClick(1000L) {
            try {
                // A null context makes the let yield null, which is not equal to true, so the else
                // branch with the toast runs.
                if (context?.let { hasInternetConnection(it) } == true) {
                    (activity as MainActivity).queryRemoveAdPurchase()
                } else {
                    Toast.makeText(context, "No internet", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(context, "Try agian", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun setupListeners(view: View) {}

    /**
     * Scans every network reported by the legacy allNetworkInfo API. It returns true if any Wi-Fi
     * or mobile entry is connected, so other types such as Ethernet count as offline. Any
     * exception, for example a failed service cast, is printed and yields false.
     */
    fun hasInternetConnection(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var haveConnectedWifi = false
            var haveConnectedMobile = false
            for (ni in cm.allNetworkInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true))
                    if (ni.isConnected) haveConnectedWifi = true
                if (ni.typeName.equals("MOBILE", ignoreCase = true))
                    if (ni.isConnected) haveConnectedMobile = true
            }
            haveConnectedWifi || haveConnectedMobile
        } catch (e: java.lang.Exception) {
            System.err.println(e.toString())
            false
        }
    }

    /**
     * Called by the billing client with the result of a purchase flow. Each purchase's token is
     * consumed only when the response is OK and the list is non-null; an OK with a null list does
     * nothing.
     */
    override fun onPurchasesUpdated(p0: BillingResult, list: List<Purchase>?) {
        if (p0.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                acknowledgePurchase(purchase.purchaseToken)
                if (purchase.skus.contains("removead")) {
                    // The prefUtil property of this fragment is never initialized
                    throw UninitializedPropertyAccessException("lateinit property prefUtil has not been initialized")
                }
            }
        } else if (p0.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            throw UninitializedPropertyAccessException("lateinit property prefUtil has not been initialized")
        }
    }

    private fun acknowledgePurchase(purchaseToken: String) {
        // Builds consume parameters, so the token is consumed rather than only acknowledged.
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The listener discards the response code and token, so a failed consume goes unreported.
        billingClient?.consumeAsync(params, ConsumeResponseListener { _, _ -> })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only makes sure the AppState object is initialized
        AppState
    }

}
