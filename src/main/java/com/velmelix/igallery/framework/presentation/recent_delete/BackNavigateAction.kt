/*
 * Logs the back tap and pops the navigation stack until mainFragment is on top, keeping
 * mainFragment.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import com.velmelix.iphoto.photoios.iphonegallery.R

class BackNavigateAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Back_tap")
        fragment.navController.popBackStack(R.id.mainFragment, false)
    }
}
