/*
 * Runs the main gallery screen and ties together remote config, Play Billing, interstitial ads
 * from Audience Network, AdMob and Unity, and the storage-permission check that starts media
 * loading. onCreate starts a config fetch, bumps a stored run counter, opens the billing
 * connection and loads an Audience Network interstitial when prefUtil.isPurchased() holds. It then
 * reacts to an "event" extra on the launching intent and posts DelayedAdRunnable after a delay
 * taken from a stored media count. Helper listeners receive this activity and call back into its
 * public methods. The stopped flag, toggled by onResume and onStop, and AppState.showAds gate the
 * Unity interstitial.
 */
package com.velmelix.igallery.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import app.ads.init.BaseActivity
import app.ads.init.BillingStartListener
import app.ads.init.DelayedAdRunnable
import app.ads.init.InterstitialAdHandler
import app.ads.init.RemoteConfigFetchListener
import app.ads.init.SkuDetailsResponseListener
import app.ads.init.UnityInterstitialListener
import app.ui.filter.AppState
import app.ui.filter.PermissionListener
import app.ui.filter.PreferenceStore
import app.ui.filter.ProgressDialogHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd as AdMobInterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.karumi.dexter.Dexter
import com.velmelix.igallery.ui.presentation.common.CommonViewModel
import com.velmelix.igallery.utils.showDialogConfirm
import com.velmelix.igallery.utils.ImageViewModel
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import startup.loader.Bootstrap

class MainActivity: BaseActivity(),PurchasesUpdatedListener {

    /**
     * Created only in onCreate when prefUtil.isPurchased() is true, so it stays null otherwise;
     * showAdLoadingIfReady, showGoogleInterstitial and onDestroy all check it before use.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Must be assigned before onCreate reaches the run-count update, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefUtil: PreferenceStore

    /**
     * True from onStop until the next onResume; showUnityInterstitial does nothing while it is
     * set, so no Unity ad opens over a backgrounded screen.
     */
    var stopped = false

    /**
     * Built in onCreate; later uses go through safe calls, so a call made before that is a no-op
     * rather than a crash.
     */
    var billingClient: BillingClient? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it sees the activity before any base-class setup.
        Bootstrap.attach(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of zero makes each fetchAndActivate go to the server instead of
        // reusing recently cached values.
        val configSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Passing the activity to addOnCompleteListener scopes the listener to this activity, so
        // it is removed when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, RemoteConfigFetchListener(this))

        // Reads the run count, defaulting to INITIAL, and writes back one more with a synchronous
        // commit; a first launch stores 1.
        with(prefUtil) { preferences.getInt("appRunCount", INITIAL) }.also {
            with(prefUtil) {
                editor.putInt("appRunCount", it + 1).commit()
            }
        }
        // Ads count as removed whenever the stored theme value is anything other than 0.
        AppState.adsRemoved = prefUtil.getAppTheme() != 0
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener(this).build()
        // The connection result arrives later in BillingStartListener; queryRemoveAdPurchase
        // relies on the client built here.
        billingClient!!.startConnection(BillingStartListener(this))
        // Cleared on every creation, so the Unity interstitial and its loading dialog stay off
        // until showAds is set true again.
        AppState.showAds = false
        if (prefUtil.isPurchased()) {
            AppState.showAds = false
            prefUtil.setLoadAd(false)
            AudienceNetworkAds.initialize(this)
            interstitialAd = InterstitialAd(this, "YOUR_PLACEMENT_ID")
            interstitialAd!!.loadAd(
                interstitialAd!!
                    .buildLoadAdConfig()
                    .withAdListener(
                        InterstitialAdHandler(this)
                    )
                    .build()
            )

        }

        // A launch extra "event" of "update" offers the Play Store page and "newapp" offers a web
        // page; exceptions thrown while setting up either dialog are swallowed.
        if (intent.extras != null) {
            try {
                intent.extras?.getString("event")?.let {
                    if (it == "update") {
                        showDialogConfirm("Update app to latest version?", " ",
                            {

                            }, {
                                val appPackageName = packageName
                                // The market scheme is handled by the Play Store app; if nothing
                                // resolves it, the catch opens the http store URL in a browser.
                                val uString = "market://details?id=$appPackageName"
                                val uri = Uri.parse(uString)
                                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                                // These flags open the store as its own document and task and keep
                                // it out of this app's back stack.
                                goToMarket.addFlags(
                                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                )
                                try {
                                    startActivity(goToMarket)
                                } catch (e: ActivityNotFoundException) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                                        )
                                    )
                                }
                            })
                    }
                    if (it == "newapp") {
                        showDialogConfirm("Update app to latest version?", " ",
                            {

                            }, {
                                try {
                                    val enfRef = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("https://apps.example/more")
                                    )
                                    startActivity(enfRef)
                                } catch (exception: ActivityNotFoundException) {
                                    Toast.makeText(
                                        this,
                                        "No application can handle this request. Please install a webbrowser",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    exception.printStackTrace()
                                }
                            })

                    }
                }
            } catch (ignored: Exception) {
            }
        }


        // Example: sizeAllMedia 3000 gives 1500 ms here; the default 0 and any value outside
        // 2000..3999 give 0.
        val delayedTime = when (prefUtil.preferences.getInt("sizeAllMedia", 0)) {
            in 2000..3999 -> 1500
            else -> 0
        }

        // Values from 4001 upward override to 2000 ms, otherwise the earlier result stands; 5000
        // gives 2000, 4000 falls through both ranges to 0.
        val delayedTimeResult = when (prefUtil.preferences.getInt("sizeAllMedia", 0)) {
            in 4001..Int.MAX_VALUE -> 2000
            else -> delayedTime
        }

        // Posted on the main looper, so DelayedAdRunnable runs on the UI thread once the chosen
        // delay has passed.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAdRunnable(this), delayedTimeResult.toLong())
    }

    companion object {
        /**
         * Run count assumed when "appRunCount" has never been stored.
         */
        private const val INITIAL = 0
    }

    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Scoped to this activity; onPostResume calls getAllImageAndVideoNew on it once storage access
     * is granted.
     */
    val imageViewModel: ImageViewModel by viewModels()


    /**
     * One helper backs every show method here, and hideProgress dismisses the dialog it holds.
     */
    val loadingHelper = ProgressDialogHelper()
    var adUnitId = "YOUR_AD_UNIT_ID"

    lateinit var remoteConfig: FirebaseRemoteConfig


    /**
     * Requests details for the single in-app product "removead"; the reply goes to
     * SkuDetailsResponseListener, and any exception thrown while building or sending the request
     * shows "Try again".
     */
    fun queryRemoveAdPurchase() {
        try {
            val getSkuList: MutableList<String> = ArrayList()
            getSkuList.add("removead")
            val skuList: List<String> = ArrayList(getSkuList)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            billingClient?.querySkuDetailsAsync(params.build(), SkuDetailsResponseListener(this))
        } catch (ex: Exception) {
            Toast.makeText(this, "Try again", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Either ready interstitial triggers the dialog; when both are ready, showProgressDialog is
     * called twice.
     */
    fun showAdLoadingIfReady() {
        if ((interstitialAd?.isAdLoaded == true) && prefUtil.isPurchased()) {
            loadingHelper
                .showProgressDialog(this@MainActivity, getString(R.string.get_data))
        }
        if (googleInterstitialAd != null) {
            loadingHelper
                .showProgressDialog(this@MainActivity, getString(R.string.get_data))
        }
    }

    fun showProgress() {
        loadingHelper.showProgressDialog(this@MainActivity, getString(R.string.get_data))
    }

    fun hideProgress() {
        loadingHelper.dialog.dismiss()
    }

    /**
     * Shows at most one Unity ad per showAds cycle: showAds is cleared right after UnityAds.show,
     * so a second call is ignored until it is set again. onCloseAd is handed to
     * UnityInterstitialListener.
     */
    fun showUnityInterstitial(onCloseAd: () -> Unit) {
        if (AppState.showAds && !stopped && prefUtil.isPurchased()) {
            UnityAds.show(
                this,
                "Interstitial_Android",
                UnityInterstitialListener(this, onCloseAd)
            )
            AppState.showAds = false
        }
    }

    /**
     * Same gate as showUnityInterstitial except that stopped is not checked.
     */
    fun showUnityLoading() {
        if (AppState.showAds && prefUtil.isPurchased()) {
            loadingHelper
                .showProgressDialog(this@MainActivity, getString(R.string.get_data))
        }
    }

    /**
     * The Audience Network ad needs the same conditions as in showAdLoadingIfReady, while the
     * AdMob ad is shown whenever it is non-null.
     */
    fun showGoogleInterstitial() {

        // Show the ad if it's ready
        if ((interstitialAd?.isAdLoaded == true) && prefUtil.isPurchased()) {
            interstitialAd?.show()
        }
        googleInterstitialAd?.show(this@MainActivity)
    }

    /**
     * When non-null, showAdLoadingIfReady opens the loading dialog for it and
     * showGoogleInterstitial shows it.
     */
    var googleInterstitialAd: AdMobInterstitialAd? = null


    /**
     * On OK, each purchase that is PURCHASED and not yet acknowledged gets acknowledged; pending
     * or already acknowledged ones are skipped. ITEM_ALREADY_OWNED only writes the stored flag,
     * and other response codes change nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode === BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                val isPurchasedState = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                if (isPurchasedState && !purchase.isAcknowledged) {
                    acknowledgePurchaseParams.setPurchaseToken(purchase.purchaseToken)
                    // The coroutine moves to the IO dispatcher only to issue the call;
                    // acknowledgePurchase itself is asynchronous and reports to the lambda below.
                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(Dispatchers.IO) {
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build()) {
                                // On OK the flag is written and, 500 ms later, a fresh
                                // MainActivity is started and this one finished, so onCreate runs
                                // again with the stored value; exceptions from that relaunch are
                                // swallowed.
                                if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                    prefUtil.setPurchased(false)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                       try {
                                          startActivity(Intent(this@MainActivity, MainActivity::class.java))
                                          finish()
                                       }
                                       catch (e:Exception){
                                       }
                                    }, 500)
                                } else {
                                    // Any non-OK acknowledgement result writes true instead.
                                    prefUtil.setPurchased(true)
                                }
                            }
                        }
                    }
                }
            }
        } else if (billingResult.responseCode === BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            prefUtil.setPurchased(false)
        }
    }

    override fun onDestroy() {
        // Only an Audience Network ad that was created in onCreate is destroyed, and the load-ad
        // preference is cleared with it.
        if (interstitialAd != null) {
            prefUtil.setLoadAd(false)
            interstitialAd?.destroy()
        }

        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // Clears the flag that onStop sets, letting showUnityInterstitial act again.
        stopped = false
    }

    override fun onPostResume() {
        // Runs on every resume, so the permission check and, when granted, the media reload repeat
        // each time the activity comes back to the foreground.
        super.onPostResume()
        // Media loads only when both storage permissions are granted; a denial leaves the list
        // empty. Asked after the screens have resumed: Dexter serves one request at a time, and the
        // splash's first-run request and the main screen's are answered first.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(PermissionListener(
                onGranted = {
                    imageViewModel.getAllImageAndVideoNew()
                },
                onDenied = {

                }
            ))
            .check()
    }

    public override fun onStop() {
        super.onStop()
        // Marks the activity as backgrounded until the next onResume.
        stopped = true
    }
}
