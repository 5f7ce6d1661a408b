/*
 * Runs onPhoto while the bottom sheet still shows, then dismisses the sheet.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreGalleryPhotoClick(
    private val onPhoto: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onPhoto()
        dialog.dismiss()
    }
}
