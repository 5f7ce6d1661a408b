/*
 * Calls the fragment's armBackPressReset and does nothing else.
 */
package com.velmelix.igallery.framework.presentation.photovideo

class PhotoVideoGalleryFragNewInitAction6(private val fragment: PhotoVideoGalleryFragNew) : () -> kotlin.Unit {
    override fun invoke() {
        fragment.armBackPressReset()
    }
}
