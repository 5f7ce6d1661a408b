/*
 * Runs onShare while the bottom sheet still shows, then dismisses the sheet.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreDetailShareClick(
    private val onShare: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onShare()
        dialog.dismiss()
    }
}
