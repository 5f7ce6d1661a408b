package app.gallery.util

import android.view.View
import androidx.activity.addCallback
import app.jalronex.children.ChildrenDeleteAdapter
import app.ui.filter.hide
import app.ui.filter.show
import app.ui.filter.spin
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment
import com.velmelix.igallery.ui.presentation.delete_fragment.moveMediaCallback
import com.velmelix.igallery.ui.presentation.photovideo.BackPressedHandler
import com.velmelix.igallery.ui.presentation.photovideo.MoveMediaLogger
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment

// --- Recently deleted (JalroNexFragment) and its item viewer (PhotoVideoFragment) ---

/**
 * Clears the selection shared by every ChildrenDeleteAdapter, leaves the selection mode and hides
 * the bottom bar.
 */
fun resetJalroNexSelection(fragment: JalroNexFragment) {
    ChildrenDeleteAdapter.selectedMedia.clear()
    ChildrenDeleteAdapter.selectedDates.clear()
    ChildrenDeleteAdapter.isSelectionMode = false
    fragment.binding?.includedBottomBar?.view?.hide()
    fragment.parentAdapter.notifyDataSetChanged()
}

/**
 * Shows the loading panel with its spinning icon, or hides it.
 */
fun setJalroNexLoading(fragment: JalroNexFragment, isLoading: Boolean) {
    val loading = fragment.binding?.includeLoading ?: return
    if (isLoading) {
        loading.root.visibility = View.VISIBLE
        loading.ivIcon.spin()
    } else {
        loading.root.visibility = View.GONE
        loading.ivIcon.clearAnimation()
    }
}

/** Hides the album guide. */
fun JalroNexFragment.hideJalroNexGuide() {
    binding?.guideAlbum?.hide()
}

/** Hides the restore (unlock) guide. */
fun JalroNexFragment.hideJalroNexGuide3() {
    binding?.guideUnlock?.hide()
}

/**
 * Moves the selected media into the album idAlbum; moveMediaCallback then clears the selection and
 * lists the album again.
 */
fun moveSelectedMedia(fragment: JalroNexFragment, idAlbum: Int) {
    fragment.mediaActionViewModel.moveListMedia(
        ChildrenDeleteAdapter.selectedMedia.values.toList(),
        idAlbum,
        moveMediaCallback(fragment)
    )
}

/**
 * Shows the loading panel with its spinning icon, or hides it.
 */
fun PhotoVideoFragment.setPhotoVideoLoading(isLoading: Boolean) {
    val loading = binding?.includeLoading ?: return
    if (isLoading) {
        loading.root.visibility = View.VISIBLE
        loading.ivIcon.spin()
    } else {
        loading.root.visibility = View.GONE
        loading.ivIcon.clearAnimation()
    }
}

/** System back runs BackPressedHandler while the viewer's view exists. */
fun PhotoVideoFragment.registerBackPressHandler() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, BackPressedHandler(this))
}

/**
 * Moves the media shown in the pager into the album whose id MoveActionHandler stored in
 * currentPosition.
 */
fun PhotoVideoFragment.moveCurrentMedia() {
    photoVideoAdapter.getMedia(selectedPosition)?.let {
        mediaActionViewModel.moveMedia(it.id, currentPosition, MoveMediaLogger)
    }
}
