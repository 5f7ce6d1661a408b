/*
 * Splash screen fragment that asks for storage permissions and then carries on whether they are
 * granted or refused, by starting a loading timer and checking connectivity. When a network is
 * present it sets up the in-app product query, connects the billing client if it is not ready and
 * attaches a click listener to the logo. When offline it goes to the main screen after 3.5
 * seconds. Every route to the main screen goes through navigateToMain, which sets a flag so that
 * onResume repeats the navigation.
 */
package com.velmelix.igallery.framework.presentation.splash

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import com.karumi.dexter.Dexter
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.igallery.framework.presentation.common.BillingConnectionListener
import com.velmelix.igallery.framework.presentation.common.LoadingTimer
import com.velmelix.igallery.framework.presentation.common.SplashClickListener
import com.velmelix.igallery.databinding.FragmentSplashNewBinding
import com.velmelix.igallery.utils.AppState
import com.velmelix.igallery.utils.PermissionResultListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.helpers.common.extensions.runDelayed
import com.android.billingclient.api.Purchase
import androidx.navigation.ActionOnlyNavDirections

class SplashFrag : BaseFragment<FragmentSplashNewBinding>(FragmentSplashNewBinding::inflate), PurchasesUpdatedListener {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var pendingNavigation = false
    override fun onViewCreated(view: View) {
        // Disable back button on splash screen
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            // Do nothing - back is disabled on splash
        }
        // Resets the shared AppState counter to 0 each time the splash view is created.
        AppState.counter = defaultFlag
        // Both permission callbacks end in checkNetworkAndLoad; only the success path calls
        // getAdLoader().load() first. With no activity attached, no check runs and the flow goes
        // no further.
        activity?.let { activity ->
            Dexter.withContext(activity)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(
                    PermissionResultListener(
                        onSuccess = {
                           getAdLoader().load()
                            checkNetworkAndLoad()
                        },
                        onCancel = {  checkNetworkAndLoad() }
                    )
                ).check()
        }
    }
    override fun onViewStateRestored(view: View) {}

    /**
     * The lazy delegate builds this on first access and caches the result, so if no activity was
     * attached then, it stays null. This fragment is registered as the purchase listener.
     */
    private val _billingClient: BillingClient? by lazy {
        activity?.let { activity ->
            BillingClient.newBuilder(activity)
                .setListener(this@SplashFrag)
                .enablePendingPurchases()
                .build()
        }
    }
    fun getBillingClient(): BillingClient? = _billingClient

    private val productIds = mutableListOf<String>()
    /**
     * The same builder is reused, so each online check overwrites its SKU list and type.
     */
    private val params by lazy {
        SkuDetailsParams.newBuilder()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {

    }

    override fun onResume() {
        super.onResume()
        // Navigate again if navigation to the main screen was already requested
        if (pendingNavigation) {
            navigate(R.id.splashFrag, ActionOnlyNavDirections(R.id.action_splashFrag_to_mainFragment))
        }
    }

    /**
     * The flag is set before navigating so that a later onResume issues the same action again.
     */
    fun navigateToMain() {
        pendingNavigation = true
        navigate(R.id.splashFrag, ActionOnlyNavDirections(R.id.action_splashFrag_to_mainFragment))
    }

    /**
     * With ads disabled it waits 2000 ms and then navigates. Otherwise it navigates 100 ms after
     * the ad shows or at once if it fails to load, while the close and off callbacks do nothing.
     */
    fun loadInterstitialAd() {
        if (AppState.adsDisabled) {
            runDelayed(2000L) {
                navigateToMain()
            }
        } else {
        showAdInter(
                spaceName = "ADMOB_Internal_Splash",
                onAdShow = {
                    runDelayed(100L) {
                        navigateToMain()
                    }
                },
            onAdClose = { },
                onAdFailToLoad = {
                  navigateToMain()
                    },
                onAdOff = {
                }
            )
        }
    }
    fun checkNetworkAndLoad() {
        // The timer starts on every call, before the connectivity result is known.
        LoadingTimer(this@SplashFrag, 3500L, 35L).start()
        context?.let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // Counts as connected only when an active network exists and reports itself both
            // connected and available.
            val isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
            if (isConnected) {
                // Clearing first keeps the list at the single id "newprice" across repeated calls.
                productIds.clear()
                productIds.add("newprice")
                params.setSkusList(productIds).setType(BillingClient.SkuType.INAPP)
                // The connection is started only when the client is not ready, and the
                // BillingConnectionListener receives the result.
                if (getBillingClient()!!.isReady) {
                    Log.e("AppDebug", "getIap: ")
                } else {
                    getBillingClient()?.startConnection(
                        BillingConnectionListener(this@SplashFrag)
                    )
                }
                binding.imgLogo.setOnClickListener(SplashClickListener(this@SplashFrag))
            } else {
                // The offline delay of 3500 ms equals the duration given to the LoadingTimer
                // above.
                runDelayed(3500L) {
                    navigateToMain()
                }
            }
        }
    }

    companion object {
        /**
         * This is the value written to AppState.counter in onViewCreated.
         */
        const val defaultFlag = 0
    }
}
