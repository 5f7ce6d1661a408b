package com.velmelix.igallery.framework.presentation.edit

/**
 * Does nothing when invoked, standing in wherever a no-argument callback is required.
 */
internal object SaveImageErrorNoOp : () -> Unit {
    override fun invoke() {
    }
}
