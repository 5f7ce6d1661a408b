/*
 * Plays the exit of the full-screen viewer, then pops the fragment off the back stack. It reloads
 * data by dismissIndex, stops loading, swaps the pager for the preview image, and animates that
 * image from its drag offset to a scale and position taken from fragment fields. The pop is posted
 * with a delay, so it runs after the animation time.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.ViewEffects

import android.view.View
import android.view.animation.DecelerateInterpolator
import app.binding.AlbumScreenBinding
import app.ui.filter.AppState
import app.ui.filter.hide
import app.ui.filter.show

internal class BackPressedAction(
    private val fragment: PhotoVideoGalleryFragNew
) : Function0<Unit> {
    private fun finishBack(target: PhotoVideoGalleryFragNew) {
        try {
            target.parentFragmentManager.popBackStack()
            AppState
        } catch (e: Exception) {
        }
    }

    override fun invoke() {
        // A value of 0 reloads both media lists and the albums, and 1 reloads only the newer media
        // list. Any other value reloads nothing. FavoriteUpdateCallback sets it to 1.
        when (fragment.dismissIndex) {
            0 -> {
                fragment.imageViewModel.getAllImageAndVideo()
                fragment.imageViewModel.getAllImageAndVideoNew()
                fragment.albumActionViewModel.getAllDataAlbum()
            }

            1 -> {
                fragment.imageViewModel.getAllImageAndVideoNew()
            }
        }
        fragment.showLoading(false)
        fragment.loadJob?.let { it.cancel() }
        val binding = fragment.binding as AlbumScreenBinding
        val sliding = (fragment.binding as AlbumScreenBinding).bottomBarPhoto.visibility
        // Controls are toggled only while the bottom bar shows.
        if (sliding == View.VISIBLE) {
            fragment.run { toggleControls() }
        }
        val thumbnail = binding.imgPreViewPhoto
        ViewEffects.show(thumbnail)
        ViewEffects.hide(binding.vpMedia)
        binding.backgroundColorView.setAlpha(0.0f)
        // Shrink the preview back onto the original thumbnail position before leaving
        val distanceX = fragment.scrollPosition - run {
            val intArray = IntArray(2)
            binding.imgPreViewPhoto.getLocationOnScreen(intArray)
            intArray[0]
        }
        // Each distance is a target coordinate minus the preview's current screen position. For
        // example, scrollPosition 300 with the left edge at 100 gives 200.
        val distanceY = fragment.selectedIndex - run {
            val intArray = IntArray(2)
            binding.imgPreViewPhoto.getLocationOnScreen(intArray)
            intArray[1]
        }
        // For example, previewIndex 270 over a width of 1080 gives a scale of 0.25.
        val scaleX = fragment.previewIndex.toFloat() / binding.imgPreViewPhoto.width.toFloat()
        val scaleY = fragment.dragState.toFloat() / binding.imgPreViewPhoto.height.toFloat()
        binding.imgPreViewPhoto.apply {
            binding.imgPreViewPhoto.getLocationOnScreen(IntArray(2))
            // With the pivot at the top-left corner, scaling keeps that corner fixed and the
            // translation alone places it.
            binding.imgPreViewPhoto.pivotX = 0.0f
            binding.imgPreViewPhoto.pivotY = 0.0f
            binding.imgPreViewPhoto.scaleX = 1.0f
            binding.imgPreViewPhoto.scaleY = 1.0f
            binding.imgPreViewPhoto.translationX = fragment.dragTranslationX
            binding.imgPreViewPhoto.translationY = fragment.dragTranslationY
            // The duration is 20 ms shorter than the delay below, so the animation finishes before
            // the pop.
            binding.imgPreViewPhoto.animate().scaleX(scaleX).scaleY(scaleY).translationX(distanceX.toFloat())
                .translationY(distanceY.toFloat()).setDuration((fragment.animDuration - 20).toLong())
                .setInterpolator(DecelerateInterpolator())
        }
        binding.imgPreViewPhoto.postDelayed({
            finishBack(fragment)
        }, fragment.animDuration.toLong())
    }
}
