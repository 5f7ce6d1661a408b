/*
 * Opens the detail screen for one media item. It records the tapped view's on-screen width,
 * height, top and left in mediaActionViewModel, then replaces frDetailApp with
 * PhotoVideoGalleryFragNew for that media id, allowing state loss and adding a back-stack entry.
 * Any exception turns AppState.showAds off.
 */
package com.velmelix.igallery.ui.presentation.main

import android.util.Log
import android.view.View
import app.ui.filter.AppState
import androidx.fragment.app.commit
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.domain.ThumbSizeMedia
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R

class MediaItemOpenAction(
    private val itemChildrenTransformation: View,
    private val fragment: MainFragment,
    private val media: Media
) : () -> Unit {
    override fun invoke() {
        try {
            val froms = IntArray(2)
            itemChildrenTransformation.getLocationOnScreen(froms)
            val widthFroms = itemChildrenTransformation.width
            val heightFroms = itemChildrenTransformation.height
            val leftFroms = froms[0]
            val topFroms = froms[1]
            itemChildrenTransformation.getLocationOnScreen(froms)
            Log.e(
                fragment.logTag,
                String.format("froms: width: %d, height: %d, left: %d, top: %d", widthFroms,heightFroms,leftFroms,topFroms))
            val thumbSize = ThumbSizeMedia(widthFroms, heightFroms, topFroms, leftFroms)
            Log.e("TAG", "init: $thumbSize ")
            fragment.mediaActionViewModel.setThumbSize(thumbSize)
            // Uses parentFragmentManager, while the direct path in clickMediaItem uses
            // childFragmentManager; the container id is looked up in the views hosted by this
            // manager.
            fragment.parentFragmentManager.commit(true) {
                replace(
                    R.id.frDetailApp,
                    PhotoVideoGalleryFragNew.newInstance(
                        fragment.prefUtil,
                        "all",
                        albumId = 0,
                        mediaId = media.id)
                )
                addToBackStack(PhotoVideoGalleryFragNew::class.java.simpleName)
            }
        } catch (e: Exception) {
            // Clearing the flag makes later clickMediaItem calls skip the MediaDetailRunnable
            // branch.
            AppState.showAds = false
        }
    }
}
