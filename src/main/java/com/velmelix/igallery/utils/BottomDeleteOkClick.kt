/*
 * Bottom-sheet delete confirm action: runs onOk while the sheet still shows, then dismisses it.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomDeleteOkClick(
    private val onOk: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onOk()
        dialog.dismiss()
    }
}
