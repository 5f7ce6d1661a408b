/*
 * Handles each drag step on the media pager: it moves the pager opposite to the drag offset, fades
 * the background by vertical distance and hides the surrounding controls.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import app.gallery.main.databinding.FragmentPhotoVideoGalleryBinding
import app.common.view.ext.hide
import kotlin.math.abs
import kotlin.math.min

class DragMoveLambda(private val binding: FragmentPhotoVideoGalleryBinding, private val fragment: PhotoVideoGalleryFragNew): (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        binding.apply {
            // Fade the background as the pager is dragged away
            backgroundColorView.alpha =
                1 - min(
                    abs(dy / (fragment.dismissPathLength * 3)),
                    1f)
            binding.vpMedia.translationY = -dy
            binding.vpMedia.translationX = -dx
            // The controls stay hidden after the drag until DragReleaseLambda shows them again on
            // a short release.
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
}
