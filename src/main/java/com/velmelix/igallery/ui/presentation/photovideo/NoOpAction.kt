/*
 * Zero-argument callback whose invoke does nothing, for callers that need an action.
 */
package com.velmelix.igallery.ui.presentation.photovideo

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
