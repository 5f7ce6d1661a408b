/*
 * Calls onDetail first; the dialog is dismissed only if that call returns normally.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreDetailDetailAction(
    private val onDetail: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onDetail()
        dialog.dismiss()
    }
}
