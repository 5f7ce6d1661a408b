/*
 * Invokes onAllMedia, then dismisses the dialog once the callback has returned.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreGalleryAllMediaAction(
    private val onAllMedia: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onAllMedia()
        dialog.dismiss()
    }
}
