/*
 * Runs onDetail while the bottom sheet still shows, then dismisses the sheet.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreDetailDetailClick(
    private val onDetail: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onDetail()
        dialog.dismiss()
    }
}
