/*
 * Logs the same back-tap event as InitListenerBack, but pops the back stack to mainFragment
 * instead and keeps mainFragment itself.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.iphoto.photoios.iphonegallery.R

class InitListenerBackNav(private val fragment : JalroNexFragment) {
    operator fun invoke() {
        fragment.logEvent("JalroNexFragment_Back_tap")
        fragment.navController.popBackStack(R.id.mainFragment, false)
    }


}
