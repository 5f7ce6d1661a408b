/*
 * Runs onZoomOut while the bottom sheet still shows, then dismisses the sheet afterwards.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreGalleryZoomOutClick(
    private val onZoomOut: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onZoomOut()
        dialog.dismiss()
    }
}
