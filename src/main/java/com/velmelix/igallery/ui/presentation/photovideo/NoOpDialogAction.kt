/*
 * Parameterless action with an empty body, for places that require a callback.
 */
package com.velmelix.igallery.ui.presentation.photovideo

object NoOpDialogAction : () -> Unit {

    override fun invoke() {
    }
}
