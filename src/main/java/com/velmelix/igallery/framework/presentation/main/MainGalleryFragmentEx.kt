/*
 * Extension functions on MainFrag that run the main gallery screen: the grid's span count, opening
 * an item in a detail fragment, filtering by view mode, switching date tabs, selection mode with
 * its delete flow, and two loading overlays. They share the fragment's lists: allMedia is the
 * source, galleryMedia is the shown list behind mediaAdapter, and mediaList's size is the selected
 * count. filterMedia rebuilds galleryMedia from allMedia. deleteSuccess prunes galleryMedia and
 * then calls updateSizeSelected, showViewLoading(false) and selectMedia(false) in that order,
 * which resets the counter, hides the overlay and leaves select mode.
 */
package com.velmelix.igallery.framework.presentation.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.business.domain.ThumbSizeMedia
import com.velmelix.igallery.framework.MainActivity
import com.velmelix.igallery.framework.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R
import app.common.util.view.hide
import app.common.util.view.hideView
import app.common.util.view.show
import app.common.util.view.showToast
import app.common.util.view.startLoadingAnimation

// The zoom level picks the span count of the media grid.
fun MainFrag.checkZoom() {
    // For example, columnCount 2 gives 4 columns. Any value outside 0 to 3 returns early and keeps
    // the current layout manager.
    val spanCount = when (columnCount) {
        0 -> 1
        1 -> 3
        2 -> 4
        3 -> 5
        else -> return
    }
    val rcvMedia = binding.frGallery.rcvMedia
    // A new manager is set on every call. The reverseLayout argument is true, so items are laid
    // out starting from the end of the grid.
    rcvMedia.layoutManager = object : GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, true) {}
}


fun MainFrag.clickMediaItem(media: Media, itemChildrenTransformation: View) {
    // Only when both transition prefs hold does the open animation start first, with the measuring
    // and navigation delayed by 400 ms so the animation can run. Otherwise the same steps run at
    // once.
    if (prefUtil.isTransitionEnabled() && prefUtil.isTransitionReady()) {
        (activity as MainActivity).startOpenTransition()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                val location = IntArray(2)
                itemChildrenTransformation.getLocationOnScreen(location)
                val width = itemChildrenTransformation.width
                val height = itemChildrenTransformation.height
                val left = location[0]
                val top = location[1]
                itemChildrenTransformation.getLocationOnScreen(location)
                Log.e(logTag, String.format("froms: width: %d, height: %d, left: %d, top: %d", width, height, left, top))
                // The constructor takes top before left. The order differs from the log line
                // above.
                val thumbSizeMedia = ThumbSizeMedia(width, height, top, left)
                Log.e("TAG", "init: $thumbSizeMedia ")
                // The thumb's on-screen size and position are stored before the detail fragment is
                // committed, so it can read them when it opens.
                viewModel.updateThumbSize(thumbSizeMedia)
                // This replaces whatever is in frDetailApp. It goes on the back stack, so Back
                // returns to this grid.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.frDetailApp, PhotoVideoGalleryFragNew.newInstance(prefUtil, "all", 0L, media.id))
                    .addToBackStack("PhotoVideoGalleryFragNew")
                    .commit()
            }, 400L
        )
    } else {
        val location = IntArray(2)
        itemChildrenTransformation.getLocationOnScreen(location)
        val width = itemChildrenTransformation.width
        val height = itemChildrenTransformation.height
        val left = location[0]
        val top = location[1]
        itemChildrenTransformation.getLocationOnScreen(location)
        Log.e(logTag, String.format("froms: width: %d, height: %d, left: %d, top: %d", width, height, left, top))
        val thumbSizeMedia = ThumbSizeMedia(width, height, top, left)
        Log.e("TAG", "init: $thumbSizeMedia ")
        viewModel.updateThumbSize(thumbSizeMedia)
        parentFragmentManager.beginTransaction()
            .replace(R.id.frDetailApp, PhotoVideoGalleryFragNew.newInstance(prefUtil, "all", 0L, media.id))
            .addToBackStack("PhotoVideoGalleryFragNew")
            .commit()
    }
}

fun MainFrag.deleteSuccess() {
    // The selected list is cleared before updateSizeSelected runs, so the counter shows 0 and the
    // action buttons are disabled.
    mediaList.clear()
    // The loop walks a filtered copy, so removing from galleryMedia does not change the collection
    // being iterated.
    for (media in galleryMedia.filter { it.isSelected }) {
        galleryMedia.remove(media)
    }

    mediaAdapter?.notifyDataSetChanged()
    updateSizeSelected()

    context?.showToast(getString(R.string.delete_successfully))
    showViewLoading(false)
    // This leaves select mode. Here it finds no items still selected to reset, because they were
    // already removed.
    selectMedia(false)
}


fun MainFrag.filterMedia() {
    // The shown list is cleared and rebuilt from allMedia. A viewMode other than 0, 1 or 2 leaves
    // it empty.
    galleryMedia.clear()
    when (viewMode) {
        0 -> {
            galleryMedia.addAll(allMedia)
        }
        1 -> {
            // Mode 1 keeps every item whose isImage is not 2. Mode 2 keeps only the items where it
            // is 2, so the two modes split allMedia between them.
            galleryMedia.addAll(allMedia.filter { it.isImage != 2 })
        }
        2 -> {
            galleryMedia.addAll(allMedia.filter { it.isImage == 2 })
        }
    }
    mediaAdapter?.notifyDataSetChanged()
}

fun MainFrag.menuSelected(s: String) {
    // Nothing runs without a context, not even saving defaultTabName. Inside, this is the Context
    // used to look up colors.
    context?.apply {
        defaultTabName = s
        // Every list is hidden and every tab tint is reset first, so only the matched tab ends up
        // highlighted and visible. An unknown name leaves all four lists hidden.
        binding.frGallery.rcvYear.hide()
        binding.frGallery.rcvMonth.hide()
        binding.frGallery.rcvDay.hide()
        binding.frGallery.rcvMedia.hide()

        binding.frGallery.btnAllMedia.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorTransparent)
        binding.frGallery.btnDay.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorTransparent)
        binding.frGallery.btnMonth.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorTransparent)
        binding.frGallery.btnYear.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorTransparent)

        when (s) {
            "btnAllMedia" -> {
                binding.frGallery.btnAllMedia.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.transparent_white_40)
                binding.frGallery.rcvMedia.show()
                // tbGallery is shown only for the all-media tab and hidden for day, month and
                // year.
                binding.frGallery.tbGallery.show()
            }
            "btnDay" -> {
                binding.frGallery.btnDay.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.transparent_white_40)
                binding.frGallery.rcvDay.show()
                binding.frGallery.tbGallery.hideView()
            }
            "btnMonth" -> {
                binding.frGallery.btnMonth.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.transparent_white_40)
                binding.frGallery.rcvMonth.show()
                binding.frGallery.tbGallery.hideView()
            }
            "btnYear" -> {
                binding.frGallery.btnYear.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.transparent_white_40)
                binding.frGallery.rcvYear.show()
                binding.frGallery.tbGallery.hideView()
            }
        }
    }
}

fun MainFrag.selectMedia(isSelectMode: Boolean) {
    selectMode = isSelectMode
    if (selectMode) {
        mediaAdapter?.selectionMode = true
        // On entry the counter is refreshed from whatever is already in mediaList.
        updateSizeSelected()
        binding.frGallery.tbCategory.hide()
        binding.frGallery.tbCategory.hideView()
        binding.btnGallery.hideView()
        binding.btnFavorite.hideView()
        binding.btnAlbum.hideView()
        binding.btnSetting.hideView()
        binding.tbMainSelect.show()
        binding.frGallery.btnSelect.text = getString(R.string.cancel)
    } else {
        mediaAdapter?.selectionMode = false
        // On exit the selected list is emptied and the flags on galleryMedia items are cleared.
        // Then the adapter redraws the grid without selection marks.
        mediaList.clear()
        for (r in galleryMedia.filter { it.isSelected }) {
            r.isSelected = false
        }
        binding.btnGallery.show()
        binding.btnFavorite.show()
        binding.btnAlbum.show()
        binding.btnSetting.show()
        binding.frGallery.tbCategory.show()
        binding.tbMainSelect.hideView()

        binding.frGallery.tbCategory.show()
        binding.frGallery.btnSelect.text = getString(R.string.select)
        mediaAdapter?.notifyDataSetChanged()
    }
}

fun MainFrag.showViewLoading(show: Boolean) {
    if (show) {
        // The analytics event is logged only when the overlay is shown, not when it is hidden.
        logEvent("MainFrag_Processing_dia_show")
        binding.includeLoading.clLoading.visibility = View.VISIBLE
        binding.includeLoading.ivIcon.startLoadingAnimation()
    } else {
        binding.includeLoading.clLoading.visibility = View.GONE
        // clearAnimation stops the animation started in the show branch.
        binding.includeLoading.ivIcon.clearAnimation()

    }
}

fun MainFrag.showViewLoadingData(show: Boolean) {
    if (show) {
        // This logs the same event name as showViewLoading, so the two overlays are not told apart
        // in analytics.
        logEvent("MainFrag_Processing_dia_show")
        binding.includeLoadingData.clLoadingData.visibility = View.VISIBLE
        binding.includeLoadingData.ivIconData.startLoadingAnimation()
    } else {
        binding.includeLoadingData.clLoadingData.visibility = View.GONE
        binding.includeLoadingData.ivIconData.clearAnimation()
    }
}

@SuppressLint("SetTextI18n")
fun MainFrag.updateSizeSelected() {
    binding.tvSizeSelected.text = "${getString(R.string.selected)} ${mediaList.size}"
    // Both action buttons are enabled only when at least one item is counted. The chosen color
    // string is reused below so btnOptionMain gets the same tint as btnDeleteMain.
    val mainColor = if (mediaList.size > 0) {
        binding.btnOptionMain.isEnabled = true
        binding.btnDeleteMain.isEnabled = true
        binding.btnDeleteMain.setColorFilter(Color.parseColor("#007aff"))
        "#007aff"
    } else {
        binding.btnOptionMain.isEnabled = false
        binding.btnDeleteMain.isEnabled = false
        binding.btnDeleteMain.setColorFilter(Color.parseColor("#696160"))
        "#696160"
    }
    binding.btnOptionMain.setColorFilter(Color.parseColor(mainColor))
}
