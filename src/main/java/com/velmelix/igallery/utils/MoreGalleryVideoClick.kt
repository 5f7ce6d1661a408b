/*
 * Runs onVideo while the bottom sheet still shows, then dismisses the sheet.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreGalleryVideoClick(
    private val onVideo: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onVideo()
        dialog.dismiss()
    }
}
