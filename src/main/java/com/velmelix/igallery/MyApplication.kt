/*
 * Application start-up: after super.onCreate() it records the display width in a companion field
 * for other code to read, then applies the stored theme, all before any activity is created.
 */
package com.velmelix.igallery

import androidx.appcompat.app.AppCompatDelegate
import app.inject.BaseApplication
import app.ui.filter.PreferenceStore

/**
 * The application: AppComponent injects the PreferenceStore into prefUtil before onCreate goes on.
 */
class MyApplication : BaseApplication() {

    @JvmField
    var prefUtil: PreferenceStore? = null

    override fun onCreate() {
        super.onCreate()
        screenWidth = resources.displayMetrics.widthPixels
        // The !! throws NullPointerException if prefUtil is still null at this point.
        themeChanger.changeTheme(prefUtil!!.appTheme)
    }

    /** Applies the stored appTheme: 0 light, 1 dark. */
    object ThemeChanger {
        fun changeTheme(mode: Int) {
            // Only 1 selects dark; 0 or any other value, such as 2, gives MODE_NIGHT_NO.
            AppCompatDelegate.setDefaultNightMode(
                if (mode == 1) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }

    companion object {
        /** The display width in pixels. */
        var screenWidth = 0

        val themeChanger = ThemeChanger
    }
}
