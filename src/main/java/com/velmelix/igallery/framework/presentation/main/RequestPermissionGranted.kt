/*
 * Permission-granted callback that forwards straight to the fragment's onPermissionGranted
 * extension.
 */
package com.velmelix.igallery.framework.presentation.main

import com.base.util.ext.onPermissionGranted

class RequestPermissionGranted (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        frag.onPermissionGranted()
    }

}
