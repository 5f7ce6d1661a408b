/*
 * Opens the detail screen for a tapped media item. It first records the tapped view's on-screen
 * width, height and position as a ThumbSizeMedia in the media action view model. Then, if a folder
 * is selected, it swaps frDetailApp for a PhotoVideoGalleryFragNew built from that folder and
 * media. If selectedFolder is null, nothing opens, but the thumb size is still set.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import android.view.View
import app.ui.filter.AppState
import com.velmelix.igallery.model.domain.Folder
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.domain.ThumbSizeMedia
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R

internal class InitRcvDetailAlbumClickLambda(private val fragment: AlbumGalleryFragment) : (Media, View) -> Unit {
    override fun invoke(media: Media, itemChildrenTransformation: View) {
            val location = IntArray(2)
            itemChildrenTransformation.getLocationOnScreen(location)
            val width = itemChildrenTransformation.width
            val height = itemChildrenTransformation.height
            val x = location[0]
            val y = location[1]
            itemChildrenTransformation.getLocationOnScreen(location)
            val thumbSizeMedia = ThumbSizeMedia(
                width,
                height,
                y,
                x
            )
            fragment.mediaActionViewModel.setThumbSize(thumbSizeMedia)

            fragment.selectedFolder?.let { folder: Folder ->
                val typeAlbumDetail = when (fragment.selectedPosition) {
                    0 -> "album_photo"
                    1 -> "album_video"
                    2 -> "album_hidden"
                    else -> "album"
                }
                val transaction = fragment.parentFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.frDetailApp,
                    PhotoVideoGalleryFragNew.newInstance(
                        fragment.prefUtil,
                        typeAlbumDetail, folder.id, media.id
                    )
                )
                transaction.addToBackStack("PhotoVideoGalleryFragNew")
                // The back-stack entry lets a back press pop the detail. commitAllowingStateLoss
                // still commits after state is saved, though the change may be lost on restore.
                transaction.commitAllowingStateLoss()
                // The album back handler reads this flag to close the detail instead of finishing.
                AppState.isDetailOpened = true
            }
    }
}
