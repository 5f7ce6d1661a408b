package com.velmelix.igallery.framework.presentation.edit

/**
 * Does nothing when invoked, standing in wherever a no-argument callback is required.
 */
internal object SaveImageDoneNoOp : () -> Unit {
    override fun invoke() {
    }
}
