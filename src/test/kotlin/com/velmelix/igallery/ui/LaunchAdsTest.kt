/*
 * Robolectric tests drive MainActivity through launches that carry an "event" extra, through its
 * ad setup, its run counter and its billing callback. Each test checks the outcome through
 * Robolectric shadows and the "CLEAN_PREFERENCES" shared preferences. setUp runs before every
 * test: it resets the shared click throttle, seeds media, registers the stub media provider and
 * grants the storage permissions, so each test starts from the same state. The helpers launch the
 * activity with an event, fetch the latest dialog, press a view with a raw touch pair, and read
 * the delay of the queued ad runnable from the main looper's message queue. Many steps call
 * AppRun.waitFor with a never-true condition so that posted work runs before the asserts.
 */
package com.velmelix.igallery.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ads.init.DelayedAdRunnable
import app.ui.filter.ViewEffects
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.media.MediaStoreProvider

/** J3 (launch prompts from the extra "event") and J4 (run counter, remove-ads purchase, interstitial gating). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchAdsTest {
    /**
     * This is a getter, so every access reaches the application Robolectric created for the
     * current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * The tests read the keys "appRunCount", "sizeAllMedia" and "pu" from this file.
     */
    private val prefs get() = context.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // The throttle is a static field, so a click time left by an earlier test in the same JVM
        // could swallow this test's first tap.
        ViewEffects.lastGlobalClickTime = 0
        AppRun.seedMedia()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun updateEventPromptsAndConfirmOpensTheStoreListing() {
        val activity = launch("update")
        // The title shows that the "update" event chose the update prompt.
        assertEquals("Update app to latest version?", prompt().findViewById<TextView>(R.id.tvTitleAlert).text.toString())
        press(prompt().findViewById(R.id.btnOk))

        // nextStartedActivity pops the oldest recorded start, so this is the activity that the
        // confirm press started.
        val store = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.data.toString())
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        // Masking with the three flags checks that each one is set, while the intent may carry
        // other flags too.
        assertEquals(flags, store.flags and flags)
        assertFalse(prompt().isShowing)
    }

    @Test
    fun eventBranches_fallbacksCancelAndUnknownEvent() {
        // With checkActivities on, Robolectric fails a start that no activity resolves, so the
        // store intent fails here and the fallbacks below are reached.
        app.checkActivities(true)
        // No store app: "update" falls back to the web listing, which a browser takes.
        val browser = ComponentName("test.browser", "test.browser.Browser")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        val activity = launch("update")
        press(prompt().findViewById(R.id.btnOk))
        // The web listing carries the same package id as the store listing.
        assertEquals("http://play.google.com/store/apps/details?id=${activity.packageName}", app.nextStartedActivity.data.toString())

        launch("newapp")
        press(prompt().findViewById(R.id.btnOk))
        assertEquals("https://apps.example/more", app.nextStartedActivity.data.toString())

        // Without a browser the "newapp" page cannot open: a toast says so.
        shadowOf(context.packageManager).removeActivity(browser)
        launch("newapp")
        press(prompt().findViewById(R.id.btnOk))
        // No start was recorded for this press; only the toast reports the failure.
        assertNull(app.nextStartedActivity)
        assertEquals("No application can handle this request. Please install a webbrowser", ShadowToast.getTextOfLatestToast())

        launch("update")
        press(prompt().findViewById(R.id.btnCancel))
        assertFalse(prompt().isShowing)
        assertNull(app.nextStartedActivity)

        // This clears the dialogs recorded by the earlier launches, so a null latest dialog
        // afterwards can only mean that "other" opened none.
        ShadowDialog.reset()
        launch("other")
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun adsNeverShowAndTheGatedFlowsGoOn() {
        val controller = AppRun.start()
        val activity = controller.get()
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is MainFragment })
        AppRun.waitFor(3) { false } // past the delayed interstitial
        // The ad object exists but reports that no ad is loaded, so the Albums tap below is not
        // held back by an ad.
        assertFalse(activity.interstitialAd!!.isAdLoaded) // unpaid: the ad is set up, none loads
        assertNull(activity.googleInterstitialAd)
        assertNull(ShadowDialog.getLatestDialog())

        // The Albums tab goes through the interstitial gate: no ad, so it opens at once.
        val main = AppRun.screen(activity) as MainFragment
        main.view!!.findViewById<View>(R.id.btnAlbum).performClick()
        AppRun.waitFor(1) { false }
        // The tab switched with no ad dialog in between.
        assertEquals("Album", main.selectedTab)
        assertNull(ShadowDialog.getLatestDialog())

        assertTrue(activity.prefUtil.isPurchased())
    }

    @Test
    fun runCounterCountsEachStart() {
        // The key is absent before the first create, so the first run stores 1.
        assertFalse(prefs.contains("appRunCount"))
        // create() alone raises the count; no later lifecycle step is needed.
        Robolectric.buildActivity(MainActivity::class.java).create().destroy()
        assertEquals(1, prefs.getInt("appRunCount", -1))
        Robolectric.buildActivity(MainActivity::class.java).create().destroy()
        assertEquals(2, prefs.getInt("appRunCount", -1))
    }

    @Test
    fun adDelayByMediaCount() {
        // Each count is written with commit, which writes at once, so the following onCreate reads
        // it. Worked example: counts 0 and 1999 give no delay, 2000 and 3999 give 1500 ms, and
        // 4001 and 50,000 give 2000 ms.
        val delays = listOf(0, 1999, 2000, 3999, 4001, 50_000).associateWith { count ->
            prefs.edit().putInt("sizeAllMedia", count).commit()
            val controller = Robolectric.buildActivity(MainActivity::class.java).create()
            val delay = scheduledAdDelay(controller.get())
            controller.destroy()
            delay
        }
        assertEquals(mapOf(0 to 0L, 1999 to 0L, 2000 to 1500L, 3999 to 1500L, 4001 to 2000L, 50_000 to 2000L), delays)
    }

    @Test
    fun purchaseResults_onlyAnOwnedOrAcknowledgedFailureIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
        fun purchase(state: Int) = Purchase(
            """{"orderId":"o1","packageName":"${activity.packageName}","productId":"removead","purchaseTime":1,"purchaseState":$state,"purchaseToken":"token","acknowledged":false}""", "sig")

        activity.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase(4))) // pending
        AppRun.waitFor(1) { false }
        // A cancel and a pending purchase both leave "pu" unwritten.
        assertFalse(prefs.contains("pu"))

        activity.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null)
        // The default of true means this passes only if ITEM_ALREADY_OWNED wrote false.
        assertFalse(prefs.getBoolean("pu", true))

        // A bought one is acknowledged; the store is unreachable, so the "not bought" value is stored.
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase(0)))
        // The wait gives the failed acknowledgement time to store "pu" as true.
        assertTrue(AppRun.waitFor(2) { prefs.getBoolean("pu", false) })
        AppRun.waitFor(1) { false }
        assertFalse(activity.isFinishing)
        assertTrue(activity.prefUtil.isPurchased())
    }

    private fun launch(event: String): MainActivity {
        val intent = Intent(context, MainActivity::class.java).putExtra("event", event)
        // setup() runs create, start and resume, so the event's prompt is built as on a real
        // launch.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppRun.waitFor(1) { false }
        return activity
    }

    private fun prompt() = ShadowDialog.getLatestDialog()

    /** The delay of the DelayedAdRunnable that onCreate queued on the main looper. */
    private fun scheduledAdDelay(activity: MainActivity): Long? {
        // mMessages is the head of the queue's private linked list of pending messages, read by
        // reflection; it is null when the queue is empty.
        var message = ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")
        while (message != null) {
            // Only the runnable built for this activity matches, so runnables left by other
            // activities are skipped. Message.when is an absolute uptime, so subtracting the
            // current uptime gives the delay still to run.
            if ((message.callback as? DelayedAdRunnable)?.mainActivity === activity) return message.`when` - SystemClock.uptimeMillis()
            message = ReflectionHelpers.getField<Message?>(message, "next")
        }
        return null
    }

    private fun press(view: View) {
        // A down then an up at (1, 1) inside the view; the dialog buttons react to touch events,
        // which performClick does not send.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppRun.waitFor(1) { false }
    }
}
