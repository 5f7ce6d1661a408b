/*
 * Calls onPhoto, then dismisses the dialog; both are held from construction onward.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreGalleryPhotoAction(
    private val onPhoto: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onPhoto()
        dialog.dismiss()
    }
}
