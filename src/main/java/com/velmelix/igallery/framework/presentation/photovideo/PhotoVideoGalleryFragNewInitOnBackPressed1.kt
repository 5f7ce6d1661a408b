package com.velmelix.igallery.framework.presentation.photovideo

import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import app.ext.ui.view.gone
import app.ext.ui.view.visible

/**
 * Back-press handling of the viewer: stops pending work and animates the preview back to its thumbnail before popping.
 */
class PhotoVideoGalleryFragNewInitOnBackPressed1(private val fragment: PhotoVideoGalleryFragNew) : () -> kotlin.Unit {
    override fun invoke() {
        // Reset view models and cancel the running media job.
        if (fragment.pendingIndex == 0) {
            fragment.imageViewModel.cancelLoading()
            fragment.imageViewModel.resetState()
            fragment.albumActionViewModel.reloadAlbums()
        } else if (fragment.pendingIndex == 1) {
            fragment.imageViewModel.resetState()
        }
        fragment.showLoading(false)
        fragment.loadJob?.cancel()

        val binding = fragment.binding

        // Hide the controls, show the preview image and hide the pager.
        if (binding.toolbarPhoto.isVisible) {
            // toggleControls flips visibility, so it runs only while the toolbar is shown, which
            // leaves the controls hidden.
            fragment.toggleControls()
        }
        with(binding) {
            imgPreViewPhoto.visible()
            vpMedia.gone()
            backgroundColorView.alpha = 0f
        }

        // Animate the preview image back to the thumbnail's position and size.
        val loc = IntArray(2)
        binding.imgPreViewPhoto.getLocationOnScreen(loc)
        val currentLeft = loc[0]
        val currentTop = loc[1]

        val targetLeft = fragment.thumbLeft
        val targetTop = fragment.thumbTop
        // Offset from the preview's current screen position to the thumbnail, e.g. thumbnail left
        // 40 and preview left 0 give 40.
        val dTranslationX = (targetLeft - currentLeft).toFloat()
        val dTranslationY = (targetTop - currentTop).toFloat()

        val vw = binding.imgPreViewPhoto.width
        val vh = binding.imgPreViewPhoto.height
        // Scale maps the full view onto the thumbnail, e.g. a 200 px thumbnail over a 1000 px view
        // gives 0.2; the view must be laid out, since a zero size gives an infinite or NaN scale.
        val sx = fragment.thumbWidth.toFloat() / vw.toFloat()
        val sy = fragment.thumbHeight.toFloat() / vh.toFloat()

        binding.imgPreViewPhoto.getLocationOnScreen(loc)

        // Align pivot to top-left.
        binding.imgPreViewPhoto.pivotX = 0f
        binding.imgPreViewPhoto.pivotY = 0f
        binding.imgPreViewPhoto.scaleX = 1f
        binding.imgPreViewPhoto.scaleY = 1f
        binding.imgPreViewPhoto.translationX = fragment.touchStartX
        binding.imgPreViewPhoto.translationY = fragment.touchStartY

        // The animation runs 20 ms shorter than the pop delay below, so it finishes before the
        // fragment is popped.
        val animator = binding.imgPreViewPhoto.animate()
            .scaleX(sx)
            .scaleY(sy)
            .translationX(dTranslationX)
            .translationY(dTranslationY)
            .setDuration(fragment.animDurationMs - 20)
        animator.setInterpolator(DecelerateInterpolator())

        // Pop back once the animation completes; failures are ignored.
        binding.imgPreViewPhoto.postDelayed({
            try { fragment.parentFragmentManager.popBackStack() } catch (_: Exception) {}
        }, fragment.animDurationMs)
    }
}
