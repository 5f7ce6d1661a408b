/*
 * Ends a drag started by DragMoveLambda, choosing by vertical offset alone whether the pager stays
 * displaced or returns to its resting layout.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.util.Log
import app.gallery.main.databinding.FragmentPhotoVideoGalleryBinding
import app.common.view.ext.show
import kotlin.math.abs

class DragReleaseLambda(private val binding: FragmentPhotoVideoGalleryBinding, private val fragment: PhotoVideoGalleryFragNew): (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        Log.e("TAG", "initdx: $dx", )
        Log.e("TAG", "initdy: $dy", )
        // Past the threshold keep the current offset; otherwise snap back and show the controls again
        if (abs(dy) > fragment.dismissPathLength) {
            // Stores the displaced pager position in the fragment's touch start fields before the
            // back-press reset is armed.
            fragment.touchStartX = binding.vpMedia.translationX
            fragment.touchStartY = binding.vpMedia.translationY
            fragment.armBackPressReset()
        }else{
            binding.bottomBarPhoto.show()
            binding.toolbarPhoto.show()
            binding.btnBack.show()
            binding.bottomBar.show()
            binding.rvPreViewMedia.show()
            binding.vSelect.show()
            binding.tvDateMedia.show()
            binding.tvTimeMedia.show()
            // Undoes every effect of DragMoveLambda: full background opacity, zero translation and
            // cleared touch start values.
            binding.backgroundColorView.alpha = 1f
            binding.vpMedia.translationX = 0f
            binding.vpMedia.translationY = 0f
            fragment.touchStartX = 0f
            fragment.touchStartY = 0f
        }
    }
}
