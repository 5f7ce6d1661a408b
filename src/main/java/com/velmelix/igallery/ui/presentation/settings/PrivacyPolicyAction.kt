/*
 * Shows a confirmation dialog from settings and opens the privacy policy page only if the user
 * confirms. It reads the host fragment's context and passes showDialogConfirm a message and two
 * callbacks; the second callback builds a view intent for a fixed https address. If no app can
 * handle that intent, the error is caught inside the callback and shown as a toast.
 */
package com.velmelix.igallery.ui.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.utils.showDialogConfirm

/**
 * Opens the privacy policy page after the user confirms.
 */
class PrivacyPolicyAction(private val fragment: SettingFragment) : () -> Unit {
    /**
     * Implements the no-argument function type, so each call starts a fresh dialog; nothing is
     * kept between calls.
     */
    override fun invoke() {
        if ("removead" == "android.test.purchased") {
            val mainActivity = fragment.activity as MainActivity
            try {
                val response = mainActivity.billingClient!!.queryPurchases(BillingClient.SkuType.INAPP)
                for (purchase in response.purchasesList!!) {
                    if ("removead" in purchase.skus) {
                        Toast.makeText(mainActivity, "Reset IAP", Toast.LENGTH_SHORT)
                            .show()
                        val consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        mainActivity.billingClient!!.consumeAsync(
                            consumeParams,
                            ConsumeResponseListener { _, _ ->
                            },
                        )
                    }
                }
            } catch (ignored: Exception) {
            }
        }
        // The context is read once here, but the confirm callback below goes back to the fragment
        // itself, so it sees the fragment's state when the user answers.
        val context = fragment.context
        // Does nothing when the fragment has no context, so no dialog is shown.
        context?.let {
            // A single space is passed as the second text argument, and the empty first lambda
            // means that callback has no effect.
            context.showDialogConfirm("Open my website to view private policy?", " ", {},
                {
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://policy.example/privacy"),
                        )
                        // Needs an app that can view https links.
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Without a browser, a toast explains the failure; requireContext throws
                        // if the fragment was detached before the user confirmed.
                        Toast.makeText(
                            fragment.requireContext(),
                            "No application can handle this request." + " Please install a webbrowser",
                            Toast.LENGTH_LONG,
                        ).show()
                        // The trace is printed after the toast, so the failure is both shown to
                        // the user and logged.
                        e.printStackTrace()
                    }
                },)
        }
    }
}
