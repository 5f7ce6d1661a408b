package com.velmelix.igallery.framework.presentation.edit

/**
 * Does nothing when invoked, standing in wherever a no-argument callback is required.
 */
internal object BackPressNoOp : () -> Unit {
    override fun invoke() {
    }
}
