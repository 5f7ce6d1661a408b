package com.velmelix.igallery.framework.presentation.edit

/**
 * Does nothing when invoked, and it is passed as the dialog listener in SaveChangesAction.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
