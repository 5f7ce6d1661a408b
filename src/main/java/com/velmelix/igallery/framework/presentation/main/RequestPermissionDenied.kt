/*
 * Permission-denied callback that forwards straight to the fragment's onPermissionDenied
 * extension.
 */
package com.velmelix.igallery.framework.presentation.main

import com.base.util.ext.onPermissionDenied

class RequestPermissionDenied (
    private val frag: MainFrag
) : () -> Unit {
    override fun invoke() {
        frag.onPermissionDenied()
    }

}
