/*
 * Stateless no-op callback, passed where a dialog option should do nothing.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
