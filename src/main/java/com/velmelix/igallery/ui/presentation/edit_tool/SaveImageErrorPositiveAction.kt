/*
 * Stateless callback object whose invoke does nothing.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

object SaveImageErrorPositiveAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
