/*
 * A no-op parameterless callback; invoking it does nothing at all.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

internal object InitOnClickEmptyLambda : () -> Unit {
    override fun invoke() {

    }
}
