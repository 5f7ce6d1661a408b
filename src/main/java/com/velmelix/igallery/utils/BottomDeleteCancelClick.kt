/*
 * Bottom-sheet delete Cancel action: runs onCancel while the sheet still shows, then dismisses it.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomDeleteCancelClick(
    private val onCancel: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onCancel()
        dialog.dismiss()
    }
}
