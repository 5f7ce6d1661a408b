/*
 * Invokes onSetWallpaper, then dismisses the dialog; usable anywhere a () -> Unit is expected.
 */
package com.velmelix.igallery.util

import h.h.a.d.h.d

class BottomDialogMoreDetailSetWallpaperAction(
    private val onSetWallpaper: () -> Unit,
    private val dialog: d
) : () -> Unit {
    override fun invoke() {
        onSetWallpaper()
        dialog.dismiss()
    }
}
