/*
 * Runs onCancel while the bottom sheet still shows, then dismisses the sheet.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreDetailCancelClick(
    private val onCancel: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
