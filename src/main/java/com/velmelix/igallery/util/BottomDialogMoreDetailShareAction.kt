/*
 * Calls onShare and then dismisses the dialog; each invocation repeats both steps.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreDetailShareAction(
    private val onShare: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onShare()
        dialog.dismiss()
    }
}
