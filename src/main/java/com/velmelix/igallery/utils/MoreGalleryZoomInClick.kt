/*
 * Runs onZoomIn while the bottom sheet still shows, then dismisses the sheet.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreGalleryZoomInClick(
    private val onZoomIn: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onZoomIn()
        dialog.dismiss()
    }
}
