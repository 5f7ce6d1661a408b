/*
 * On receiving a string, stores it as the view model's albumFilter and the captured media as
 * lastMedia. Then it replaces the frDetailApp container with a new PreviewWallpaperFragment,
 * recorded on the back stack as "EditImageFragment".
 */
package com.velmelix.igallery.ui.presentation.photovideo

import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.setwallpaper.PreviewWallpaperFragment
import com.velmelix.iphoto.photoios.iphonegallery.R

class OpenPreviewWallpaperAction(
        private val fragment: PhotoVideoGalleryFragNew,
        private val media: Media
) : (String) -> Unit {

    override fun invoke(str: String) {
        fragment.mediaActionViewModel.albumFilter = str
        fragment.mediaActionViewModel.lastMedia = media
        fragment.parentFragmentManager.beginTransaction().replace(R.id.frDetailApp, PreviewWallpaperFragment())
                .addToBackStack("EditImageFragment").commit()
    }
}
