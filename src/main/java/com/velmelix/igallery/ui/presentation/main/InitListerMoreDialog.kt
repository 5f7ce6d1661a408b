/*
 * Builds and shows the gallery's bottom-sheet options menu: a preview of the first media item,
 * zoom buttons that step the fragment's grid density, and filter buttons that set a media category
 * index and reload the list. Each button changes MainFragment state and then dismisses the sheet,
 * with clicks debounced by 200 ms. Nothing is shown when the fragment has no context.
 */
package com.velmelix.igallery.ui.presentation.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogBottomMoreGalleryBinding

import app.ui.filter.AppState
import app.ui.filter.setDebouncedClick as clickWithDebounce

internal class InitListerMoreDialog(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {

        // An empty list gives null here, so Glide gets a null path and the black placeholder stays
        // in the preview.
        var mediaSample = if (fragment.mediaItems.size > 0) fragment.mediaItems[0] else null
        fragment.context?.let { ctx ->
            val dialog = BottomSheetDialog(ctx)
            val contentView = LayoutInflater.from(ctx)
                .inflate(R.layout.dialog_bottom_more_gallery, null)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setContentView(contentView)
            val binding = DialogBottomMoreGalleryBinding.bind(contentView)
            binding.apply {
                // When ads are removed, the four divider views are repainted dark grey.
                if (AppState.adsRemoved)
                {
                    listOf(viewDl1, viewDl2, viewDl3, viewDl4).forEach {
                        it.setBackgroundColor(Color.parseColor("#2c2c2e"))
                    }
                }
                if (!dialog.isShowing) {
                    dialog.show()
                }

                Glide.with(imgPreviewMore.context)
                    .load(mediaSample?.path)
                    .placeholder(R.color.black)
                    .into(imgPreviewMore)
                btnCloseMore.clickWithDebounce(200L) {
                    dialog.dismiss()
                }
                btnZoomIn.clickWithDebounce(200L) {
                    // viewMode is kept within 0..3, and zooming in lowers it but stops at 0, so 1
                    // becomes 0 and a tap at 0 leaves it unchanged. The grid is rebuilt either
                    // way.
                    if (fragment.viewMode > 0) {
                        fragment.viewMode--
                    }
                    fragment.updateGridLayout()
                    dialog.dismiss()
                }

                btnZoomOut.clickWithDebounce(200L) {
                    // The upper bound is 3, so a tap at 3 only rebuilds the grid.
                    if (fragment.viewMode < 3) {
                        fragment.viewMode++
                    }
                    fragment.updateGridLayout()
                    dialog.dismiss()
                }

                btnAllMedia.clickWithDebounce(200L) {
                    // The filter buttons set selectedIndex to 0, 1 or 2 before refreshMediaList
                    // reloads the list with it.
                    fragment.selectedIndex = 0
                    fragment.refreshMediaList()
                    dialog.dismiss()
                }

                btnVideo.clickWithDebounce(200L) {
                    fragment.selectedIndex = 1
                    fragment.refreshMediaList()
                    dialog.dismiss()
                }

                btnImage.clickWithDebounce(200L) {
                    fragment.selectedIndex = 2
                    fragment.refreshMediaList()
                    dialog.dismiss()
                }

            }
        }
    }
}
