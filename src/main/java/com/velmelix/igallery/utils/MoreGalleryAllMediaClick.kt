/*
 * Runs onAllMedia while the bottom sheet still shows, then dismisses the sheet afterwards.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreGalleryAllMediaClick(
    private val onAllMedia: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onAllMedia()
        dialog.dismiss()
    }
}
