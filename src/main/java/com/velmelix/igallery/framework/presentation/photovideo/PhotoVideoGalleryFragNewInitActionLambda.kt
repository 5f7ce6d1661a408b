/*
 * A shared no-argument action whose invoke does nothing.
 */
package com.velmelix.igallery.framework.presentation.photovideo

object PhotoVideoGalleryFragNewInitActionLambda: Function0<Unit> {
    override fun invoke() {
    }
}
