/*
 * Tests the settings tab under Robolectric: the light and dark theme choice, the share, mail, link
 * and rate rows, and the remove-ads screen. Each test launches through startApp, which seeds
 * media, waits for MainFragment and empties the queue of started intents, so later
 * nextStartedActivity reads see only what the test itself started. openSettings taps the settings
 * tab and returns the child SettingFragment. Rows share a static click throttle, so every row tap
 * goes through tapRow, which pauses before and after. clearGlobalClickTime runs before each test,
 * and dialog buttons get real touch events through confirm and press.
 */
package com.velmelix.igallery.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.ui.filter.ViewEffects
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.ui.presentation.iap.IAPFragment
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.settings.SettingFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Settings tab: J29 (light / dark theme) and J30 (the rows, remove ads → IAPFragment). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * A getter, so every read shadows whatever application RuntimeEnvironment holds now;
     * nextStartedActivity on it removes and returns the oldest started intent, or null when none
     * is left.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun clearGlobalClickTime() {
        // The throttle's timestamp is static and outlives a test, while the clock starts anew in
        // each one; a stale value could make the new test's first tap look too soon.
        ViewEffects.lastGlobalClickTime = 0
    }

    @Test
    fun darkSwitchStoresThemeAndRestartsTheScreenInNightMode() {
        val controller = startApp()
        val first = controller.get()
        // Tapping darkOn stores the theme, changes the default night mode and restarts the screen.
        openSettings(first).view!!.findViewById<View>(R.id.darkOn).performClick()

        assertEquals("Restart the app to apply the change", ShadowToast.getTextOfLatestToast())
        assertEquals(1, first.prefUtil.appTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The restart replaces the controller's activity, so the test waits for a different
        // instance that is back on the main screen; `first` is stale from here on.
        AppRun.waitFor { controller.get() !== first && AppRun.screen(controller.get()) is MainFragment }
        assertNotSame(first, controller.get())
        val view = openSettings(controller.get()).view!!
        assertTrue(view.findViewById<RadioButton>(R.id.darkOn).isChecked)
        assertFalse(view.findViewById<RadioButton>(R.id.lightOn).isChecked)
        // In the dark theme the settings root is painted plain black.
        assertEquals(Color.BLACK, (view.findViewById<View>(R.id.rootSetting).background as ColorDrawable).color)
    }

    @Test
    fun themeModeMapping_lightLabelTurnsNightModeOffAgain() {
        val controller = startApp()
        // The tvDark label selects dark just as the radio button does.
        openSettings(controller.get()).view!!.findViewById<View>(R.id.tvDark).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppRun.waitFor { AppRun.screen(controller.get()) is MainFragment }
        // A one-second pause so the recreated screen settles before settings opens again.
        AppRun.waitFor(1) { false }

        val view = openSettings(controller.get()).view!!
        view.findViewById<View>(R.id.tvLight).performClick()
        // The default of -1 means a missing key fails the check instead of passing as 0.
        assertEquals(0, controller.get().prefUtil.preferences.getInt("appTheme", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        AppRun.waitFor { AppRun.screen(controller.get()) is MainFragment }
        val light = openSettings(controller.get()).view!!
        assertTrue(light.findViewById<RadioButton>(R.id.lightOn).isChecked)
        assertFalse(light.findViewById<RadioButton>(R.id.darkOn).isChecked)
    }

    @Test
    fun rowsShareMailOpenPagesRateAndRemoveAdsStaysUnpaid() {
        val activity = startApp().get()
        val settings = openSettings(activity)
        val view = settings.view!!
        // Unpaid (isPurchased answers true): the ads rows show and the remove-ads row offers "Get Pro".
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.adsAll).visibility)
        // isShown also requires every ancestor to be visible, not only textpro itself.
        assertTrue(view.findViewById<View>(R.id.textpro).isShown)
        assertEquals("Get Pro", view.findViewById<TextView>(R.id.textpro).text.toString())
        val pkg = activity.packageName

        tapRow(view, R.id.share)
        // The share row starts a chooser that wraps the ACTION_SEND intent, and that text carries
        // the app's own package name.
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("iGallery", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Download app iGallery: https://play.google.com/store/apps/details?id=$pkg", send.getStringExtra(Intent.EXTRA_TEXT))

        tapRow(view, R.id.rlfeedback)
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // A "mailto:" selector restricts the pick to mail apps, while the outer
        // ACTION_SEND_MULTIPLE intent carries the address and subject.
        assertEquals("mailto:", mail.selector!!.data.toString())
        assertEquals(listOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertFalse(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Pro"))

        tapRow(view, R.id.privacyApp)
        // The privacy and more-apps rows start nothing until the app's alert is confirmed with OK.
        confirm("Open my website to view private policy?")
        assertEquals("https://policy.example/privacy", app.nextStartedActivity.data.toString())

        tapRow(view, R.id.moreApps)
        confirm("Open Google Play to download app?")
        assertEquals("market://search?q=pub:ExampleApps", app.nextStartedActivity.data.toString())

        tapRow(view, R.id.rateApp)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        assertTrue(rate.findViewById<View>(R.id.btnRate) != null)
        // Dismissed so that the next getLatestDialog call finds the dialog opened next.
        rate.dismiss()

        tapRow(view, R.id.iapClick)
        assertTrue(AppRun.waitFor { AppRun.screen(activity) is IAPFragment })
        val iap = AppRun.screen(activity) as IAPFragment
        iap.view!!.findViewById<View>(R.id.btnbuy).performClick()
        // A pause long enough for the buy tap's network check to show its toast.
        AppRun.waitFor(2) { false }
        // Offline (Robolectric's networks have no type name, which the screen's check reads).
        assertEquals("No internet", ShadowToast.getTextOfLatestToast())
        // Online, a connected "WIFI": billing 4.0.0 is asked for "removead", no store answers (not
        // connected), so no purchase sheet opens, nothing is stored and the ads check is unchanged.
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // ShadowNetworkInfo.newInstance takes no type name, so the name is set on the field
        // through reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        AppRun.waitFor(2) { false }
        iap.view!!.findViewById<View>(R.id.btnbuy).performClick()
        AppRun.waitFor(2) { false }
        // The billing call is logged under the "MainActivity" tag with the SERVICE_DISCONNECTED
        // code and a null result.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "removead: ${BillingResponseCode.SERVICE_DISCONNECTED} null" })
        assertNull(app.nextStartedActivity)
        assertTrue(AppRun.screen(activity) is IAPFragment)
        // The key "pu" is never written, and isPurchased keeps its unpaid answer.
        assertFalse(activity.prefUtil.preferences.contains("pu"))
        assertTrue(activity.prefUtil.isPurchased())
    }

    private fun startApp(): ActivityController<MainActivity> {
        // Media is seeded before start so the launch scan finds files.
        AppRun.seedMedia()
        val controller = AppRun.start()
        assertTrue(AppRun.waitFor { AppRun.screen(controller.get()) is MainFragment })
        AppRun.waitFor(1) { false }
        // Empties the intents started during launch; the body does nothing, and popping happens in
        // the condition.
        while (app.nextStartedActivity != null) Unit
        return controller
    }

    private fun openSettings(activity: MainActivity): SettingFragment {
        // The pause lets a just-recreated screen finish its setup and the tab button's throttle
        // run out.
        AppRun.waitFor(1) { false }
        val main = AppRun.screen(activity) as MainFragment
        main.view!!.findViewById<View>(R.id.btnSetting).performClick()
        AppRun.waitFor(1) { false }
        // selectedTab reading "Setting" confirms that the tab switch took place.
        assertEquals("Setting", main.selectedTab)
        // The settings screen lives in the main fragment's child manager at frSetting.
        return main.childFragmentManager.findFragmentById(R.id.frSetting) as SettingFragment
    }

    /** Rows share one click throttle (2 s at most), so a person's next tap comes later. */
    private fun tapRow(view: View, id: Int) {
        AppRun.waitFor(2) { false }
        view.findViewById<View>(id).performClick()
        AppRun.waitFor(1) { false }
    }

    private fun confirm(title: String) {
        // Reads the newest dialog, so it must run right after the tap that opened the alert.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(title, dialog.findViewById<TextView>(R.id.tvTitleAlert).text.toString())
        // btnOk is a touch button, so it is pressed with touch events rather than performClick.
        press(dialog.findViewById(R.id.btnOk))
        AppRun.waitFor(1) { false }
    }
}

/** A finger down and up on the view, for the dialogs' touch buttons. */
private fun press(view: View) {
    // Both events fall at (1, 1), inside the view, so the up counts as a release on it and
    // completes the press.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
}
