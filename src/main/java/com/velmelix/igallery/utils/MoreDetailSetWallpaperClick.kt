/*
 * Runs onSetWallpaper while the bottom sheet still shows, then dismisses the sheet afterwards.
 */
package com.velmelix.igallery.utils

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MoreDetailSetWallpaperClick(
    private val onSetWallpaper: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
     override fun invoke() {
        onSetWallpaper()
        dialog.dismiss()
    }
}
