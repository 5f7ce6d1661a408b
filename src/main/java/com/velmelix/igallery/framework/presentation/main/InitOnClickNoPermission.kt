/*
 * Click handler for the no-permission view that logs the click, then asks the fragment to request
 * storage permission.
 */
package com.velmelix.igallery.framework.presentation.main

import com.base.util.ext.requestStoragePermission

internal class InitOnClickNoPermission (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        with(frag) {
            logEvent("rlNoPermission_click")
            requestStoragePermission()
        }
    }

}
