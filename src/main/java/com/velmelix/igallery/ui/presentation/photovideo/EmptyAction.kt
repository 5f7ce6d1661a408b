/*
 * A shared no-op action; invoking it does nothing and returns.
 */
package com.velmelix.igallery.ui.presentation.photovideo

object EmptyAction: () -> Unit {
    override fun invoke() {
        return
    }
}
