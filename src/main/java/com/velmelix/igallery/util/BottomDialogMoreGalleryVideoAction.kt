/*
 * Invokes onVideo first and dismisses the dialog after it, in that fixed order.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreGalleryVideoAction(
    private val onVideo: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onVideo()
        dialog.dismiss()
    }
}
