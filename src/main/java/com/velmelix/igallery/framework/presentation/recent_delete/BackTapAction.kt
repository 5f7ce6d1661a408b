/*
 * Logs the back tap and passes the fragment to a.b2, without navigating anywhere.
 */
package com.velmelix.igallery.framework.presentation.recent_delete

import h.h.a.d.a

class BackTapAction(private val fragment: JalroNexFragment) : () -> Unit {
    override fun invoke() {
        fragment.logEvent("JalroNexFragment_Back_tap")
        a.b2(fragment)

    }
}
