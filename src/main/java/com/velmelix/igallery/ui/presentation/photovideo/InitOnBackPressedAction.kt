/*
 * Forwards each call to the fragment's initOnBackPressed.
 */
package com.velmelix.igallery.ui.presentation.photovideo

internal class InitOnBackPressedAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    override fun invoke() {
        fragment.run { initOnBackPressed() }
    }
}
