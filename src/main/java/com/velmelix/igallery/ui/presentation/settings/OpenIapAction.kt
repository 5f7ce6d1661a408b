/*
 * Opens the in-app purchase screen from settings, but only when the navigation controller
 * currently sits on the main fragment; any other or null destination is ignored.
 */
package com.velmelix.igallery.ui.presentation.settings

import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.iphoto.photoios.iphonegallery.R

class OpenIapAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        val currentDestination = fragment.navController.currentDestination
        if (currentDestination?.id == R.id.mainFragment) {
            fragment.lifecycle.addObserver(
                BaseFragment.SafeNavObserver(fragment, R.id.action_mainFragment_to_IAPFragment),
            )
        }
    }
}
