/*
 * Extension functions that drive the main gallery screen's views from MainFragment's shared state.
 * viewMode picks the grid column count, selectedIndex filters visibleMedia into mediaItems,
 * previousTitle records the active date tab, and galleryMedia holds the current selection.
 * Selection mode, deletion and the selected-count bar all read or reset galleryMedia and the
 * items' isSelected flags, so deleteSelectedMedia recounts and then leaves selection mode.
 * clickMediaItem either defers opening an item behind an ad loading step, or it stores the tapped
 * thumbnail's screen bounds in mediaActionViewModel and pushes PhotoVideoGalleryFragNew into
 * frDetailApp.
 */
package com.velmelix.igallery.ui.presentation.main

import app.ui.filter.ViewEffects

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.main.MediaClickRunnable
import app.gallery.main.MediaDetailRunnable
import app.ui.filter.AppState
import app.ui.filter.hide
import app.ui.filter.makeInvisible
import app.ui.filter.show
import app.ui.filter.spin
import app.ui.filter.showToast
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.domain.ThumbSizeMedia
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * Maps viewMode to a column count: 0 gives 1, 1 gives 3, 2 gives 4 and 3 gives 5. Any other value
 * keeps the current layout manager.
 */
fun MainFragment.updateGridLayout() {
    when (viewMode) {
        1 -> {
            // The arguments are span count, orientation 1 (RecyclerView.VERTICAL) and
            // reverseLayout true, so items are laid out from the bottom; the other branches differ
            // only in span count.
            binding.frGallery.rcvMedia.layoutManager = object : GridLayoutManager(context, 3, 1, true) {}
        }
        0 -> {
            binding.frGallery.rcvMedia.layoutManager = object : GridLayoutManager(context, 1, 1, true) {}
        }
        2 -> {
            binding.frGallery.rcvMedia.layoutManager = object : GridLayoutManager(context, 4, 1, true) {}
        }
        3 -> {
            binding.frGallery.rcvMedia.layoutManager = object : GridLayoutManager(context, 5, 1, true) {}
        }
    }

}
/**
 * Three paths are checked in order. If ads are enabled and available, MediaClickRunnable is
 * delayed by 400 ms after showAdLoadingIfReady. Otherwise, if AppState.showAds is set and ads are
 * available, MediaDetailRunnable is delayed by 500 ms. Otherwise the detail screen opens at once.
 * The first two paths require the host activity to be a MainActivity.
 */
fun MainFragment.clickMediaItem(media: Media, itemChildrenTransformation: View) {
    if (prefUtil.isAdsEnabled()&& prefUtil.isAdsAvailable()) {
      (activity as MainActivity).showAdLoadingIfReady()
            Handler(Looper.getMainLooper()).postDelayed(
                MediaClickRunnable(this,itemChildrenTransformation,media),
                400
            )
        } else {
            if (AppState.showAds&& prefUtil.isAdsAvailable()) {
               (activity as MainActivity).showUnityLoading()
                Handler(Looper.getMainLooper()).postDelayed(
                  MediaDetailRunnable(this,itemChildrenTransformation, media),
                    500
                )
            } else {
                // Takes the screen position and size of the tapped view. For example, a 120×120
                // view at left 40 and top 300 gives ThumbSizeMedia(120, 120, 300, 40); note that
                // top is passed before left.
                val froms = IntArray(2)
                itemChildrenTransformation.getLocationOnScreen(froms)
                val widthFroms = itemChildrenTransformation.width
                val heightFroms = itemChildrenTransformation.height
                val leftFroms = froms[0]
                val topFroms = froms[1]
                itemChildrenTransformation.getLocationOnScreen(froms)
                Log.e(
                    logTag,
                    String.format("froms: width: %d, height: %d, left: %d, top: %d", widthFroms,heightFroms,leftFroms,topFroms))
                val thumbSize = ThumbSizeMedia(widthFroms, heightFroms, topFroms, leftFroms)
                Log.e("TAG", "init: $thumbSize ")
                mediaActionViewModel.setThumbSize(thumbSize)
                // commit(true) allows state loss, so the commit does not fail if the fragment
                // state was already saved; the back-stack entry lets Back pop the detail screen.
                childFragmentManager.commit(true) {
                    replace(
                        R.id.frDetailApp,
                        PhotoVideoGalleryFragNew.newInstance(
                            prefUtil,
                            "all",
                            albumId = 0,
                            mediaId = media.id
                        )
                    )
                    addToBackStack(PhotoVideoGalleryFragNew::class.java.simpleName)
                }
            }

    }
}
fun MainFragment.deleteSelectedMedia() {
    galleryMedia.clear()
    // Selected items are collected into a separate list first, so the removal loop does not
    // iterate mediaItems while modifying it.
    val mediaToRemove = mediaItems.filter { it.isSelected }
    mediaToRemove.forEach { mediaItems.remove(it) }
    mediaAdapter?.notifyDataSetChanged()
    // galleryMedia was emptied above, so the count shows zero and the delete and option buttons
    // become disabled.
    updateSelectedCount()
        context?.showToast(
            getString(R.string.delete_successfully)
        )
   showProcessingDialog(false)
    setSelectionMode(false)
}
fun MainFragment.refreshMediaList() {
    mediaItems.clear()
    // Index 0 keeps all of visibleMedia, 1 keeps items whose isImage is not 2, and 2 keeps only
    // items with isImage == 2. Any other index leaves mediaItems empty.
    when (selectedIndex) {
        0 -> mediaItems.addAll(visibleMedia)
        1 -> mediaItems.addAll(visibleMedia.filter { it.isImage != 2 })
        2 -> mediaItems.addAll(visibleMedia.filter { it.isImage == 2 })
    }
    mediaAdapter?.notifyDataSetChanged()
}

fun MainFragment.updateTabSelection(s: String) {
    // With no context nothing changes, and that includes previousTitle.
    context?.let {
        previousTitle = s
        // Every list is hidden and every tab button un-highlighted first, so at most one list and
        // one button end up shown and highlighted; an unrecognised name leaves all four lists
        // hidden.
        ViewEffects.makeInvisible(binding.frGallery.rcvYear)
        ViewEffects.makeInvisible(binding.frGallery.rcvMonth)
        ViewEffects.makeInvisible(binding.frGallery.rcvDay)
        ViewEffects.makeInvisible(binding.frGallery.rcvMedia)

        binding.frGallery.btnAllMedia.backgroundTintList = ContextCompat.getColorStateList(it, R.color.colorTransparent)
        binding.frGallery.btnDay.backgroundTintList = ContextCompat.getColorStateList(it, R.color.colorTransparent)
        binding.frGallery.btnMonth.backgroundTintList = ContextCompat.getColorStateList(it, R.color.colorTransparent)
        binding.frGallery.btnYear.backgroundTintList = ContextCompat.getColorStateList(it, R.color.colorTransparent)

        when (s) {
            "btnAllMedia" -> {
                binding.frGallery.btnAllMedia.backgroundTintList = ContextCompat.getColorStateList(it, R.color.transparent_white_40)
                ViewEffects.show(binding.frGallery.rcvMedia)
                // tbGallery is shown only on the all-media tab.
                ViewEffects.show(binding.frGallery.tbGallery)
            }
            "btnDay" -> {
                binding.frGallery.btnDay.backgroundTintList = ContextCompat.getColorStateList(it, R.color.transparent_white_40)
                ViewEffects.show(binding.frGallery.rcvDay)
                ViewEffects.hide(binding.frGallery.tbGallery)
            }
            "btnMonth" -> {
                binding.frGallery.btnMonth.backgroundTintList = ContextCompat.getColorStateList(it, R.color.transparent_white_40)
                ViewEffects.show(binding.frGallery.rcvMonth)
                ViewEffects.hide(binding.frGallery.tbGallery)
            }
            "btnYear" -> {
                binding.frGallery.btnYear.backgroundTintList = ContextCompat.getColorStateList(it, R.color.transparent_white_40)
                ViewEffects.show(binding.frGallery.rcvYear)
                ViewEffects.hide(binding.frGallery.tbGallery)
            }
        }
    }
}
fun MainFragment.setSelectionMode(selectMode: Boolean) {
    isSelectMode = selectMode

    // Entering selection mode swaps the bottom navigation buttons and category bar for
    // tbMainSelect and shows the current count.
    if (selectMode) {
        mediaAdapter?.selectMode = true
        updateSelectedCount()
        ViewEffects.makeInvisible(binding.frGallery.tbCategory)
        ViewEffects.hide(binding.frGallery.tbCategory)
        ViewEffects.hide(binding.btnGallery)
        ViewEffects.hide(binding.btnFavorite)
        ViewEffects.hide(binding.btnAlbum)
        ViewEffects.hide(binding.btnSetting)
        ViewEffects.show(binding.tbMainSelect)
        binding.frGallery.tvSelect.text = getString(R.string.cancel)
    } else {
        mediaAdapter?.selectMode = false
        // Leaving clears both the selection set and each item's isSelected flag, then redraws
        // every row so none still shows as selected.
        galleryMedia.clear()

        mediaItems.filter { it.isSelected }.forEach { it.isSelected = false }

        ViewEffects.show(binding.btnGallery)
        ViewEffects.show(binding.btnFavorite)
        ViewEffects.show(binding.btnAlbum)
        ViewEffects.show(binding.btnSetting)
        ViewEffects.show(binding.frGallery.tbCategory)
        ViewEffects.hide(binding.tbMainSelect)
        ViewEffects.show(binding.frGallery.tbCategory)
        binding.frGallery.tvSelect.text = getString(R.string.select)
        mediaAdapter?.notifyDataSetChanged()
    }
}

/**
 * Hiding also clears the animation started by spin on the icon.
 */
fun MainFragment.showProcessingDialog(show: Boolean) {
    if (show) {
        logEvent("MainFrag_Processing_dia_show")
        binding.includeLoading.clLoading.visibility = View.VISIBLE
        ViewEffects.spin(binding.includeLoading.ivIcon)
    } else {
        binding.includeLoading.clLoading.visibility = View.GONE
        binding.includeLoading.ivIcon.clearAnimation()
    }
}
/**
 * Follows the same pattern as showProcessingDialog but uses the includeLoadingData overlay, and it
 * logs the same event name.
 */
fun MainFragment.showLoadingData(show: Boolean) {
    if (show) {
        logEvent("MainFrag_Processing_dia_show")
        binding.includeLoadingData.clLoadingData.visibility = View.VISIBLE
        ViewEffects.spin(binding.includeLoadingData.ivIconData)
    } else {
        binding.includeLoadingData.clLoadingData.visibility = View.GONE
        binding.includeLoadingData.ivIconData.clearAnimation()
    }
}
/**
 * The label is the selected string followed by the count, e.g. "<selected> 3" for three items.
 * With any selection the delete and option buttons are enabled and given the active tint; with
 * none they are disabled and given the inactive tint.
 */
@SuppressLint("SetTextI18n")
internal fun MainFragment.updateSelectedCount() {
    binding.tvSizeSelected.text = getString(R.string.selected) + " " + galleryMedia.size
    if (galleryMedia.size > 0) {
        binding.btnDeleteMain.isEnabled = true
        binding.btnOptionMain.isEnabled = true
        binding.btnOptionMain.setColorFilter(Color.parseColor("#007aff"))
        binding.btnDeleteMain.setColorFilter(Color.parseColor("#007aff"))
    }else {
        binding.btnDeleteMain.isEnabled = false
        binding.btnOptionMain.isEnabled = false
        binding.btnOptionMain.setColorFilter(Color.parseColor("#696160"))
        binding.btnDeleteMain.setColorFilter(Color.parseColor("#696160"))
    }
}
