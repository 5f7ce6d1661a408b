/*
 * Click handler object whose invoke does nothing, for clicks that need no action.
 */
package com.velmelix.igallery.framework.presentation.main

object InitOnClickNoOp : () -> Unit {
    override fun invoke() {

    }
}
