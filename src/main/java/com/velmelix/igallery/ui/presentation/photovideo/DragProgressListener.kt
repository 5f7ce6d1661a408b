/*
 * Reacts to drag progress by fading the backdrop and shifting the media pager by the drag offsets.
 * It also hides the toolbar, both bottom bars, the preview strip, the selection view, the back
 * button and the date and time labels. Nothing in this code shows them again.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.binding.AlbumScreenBinding
import app.ui.filter.hide

class DragProgressListener(
        private val binding: AlbumScreenBinding,
        private val fragment: PhotoVideoGalleryFragNew
) : (Float, Float) -> Unit {

    override fun invoke(p1: Float, p2: Float) {
        // Fades the backdrop as the vertical drag grows: with dismissPathLength 100 and p2
        // 150, alpha is 1 - 150/300 = 0.5; from 300 on it stays 0.
        binding.backgroundColorView.alpha =
                1 - Math.min(Math.abs(p2 / (fragment.dismissPathLength * 3)), 1.toFloat())

        // Both offsets are negated, so the pager moves opposite to the values that p1 and p2
        // report.
        binding.vpMedia.translationY = -p2
        binding.vpMedia.translationX = -p1
        binding.toolbarPhoto.hide()
        binding.bottomBarPhoto.hide()
        binding.rvPreViewMedia.hide()
        binding.vSelect.hide()
        binding.btnBack.hide()
        binding.bottomBar.hide()
        binding.rvPreViewMedia.hide()
        binding.vSelect.hide()
        binding.tvDateMedia.hide()
        binding.tvTimeMedia.hide()

    }
}
