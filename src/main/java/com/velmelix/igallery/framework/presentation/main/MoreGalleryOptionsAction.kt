/*
 * Shows a gallery options dialog when the fragment has a context. Zoom buttons change the column
 * count and re-apply the layout; the filter buttons set viewMode to 0 for all media, 1 for video
 * or 2 for photo and re-apply the filter. The first item of galleryMedia, if any, is loaded into
 * the preview image.
 */
package com.velmelix.igallery.framework.presentation.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.gallery.shared.state.AppState
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.util.AllMediaClick
import com.velmelix.igallery.util.CloseMoreClick
import com.velmelix.igallery.util.ImageClick
import com.velmelix.igallery.util.VideoClick
import com.velmelix.igallery.util.ZoomInClick
import com.velmelix.igallery.util.ZoomOutClick
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.iphoto.photoios.iphonegallery.databinding.DialogBottomMoreGalleryBinding
import h.e.a.b
import h.e.a.f
import h.h.a.d.a
import h.h.a.d.h.d

internal class MoreGalleryOptionsAction(private val frag: MainFrag) : () -> Unit {
    override fun invoke() {
        // Holds the first item whatever its type; with an empty list it is null, and so is the
        // preview path.
        val firstVideo: Media? = if (frag.galleryMedia.size > 0) frag.galleryMedia.get(0) else null
        val context = frag.getContext()
        if (context != null) {
            // Zoom in never takes the count below 0; at 0 a tap only re-applies the layout.
            val onZoomIn: () -> Unit = {
                if (frag.columnCount > 0) frag.columnCount--
                applyZoomLayout(frag)
            }
            // Zoom out caps the count at 3: from 2 one tap gives 3, and further taps leave 3.
            val onZoomOut: () -> Unit = {
                if (frag.columnCount < 3) frag.columnCount++
                applyZoomLayout(frag)
            }
            val onAllMedia: () -> Unit = { frag.viewMode = 0; applyMediaFilter(frag) }
            val onVideo: () -> Unit = { frag.viewMode = 1; applyMediaFilter(frag) }
            val onPhoto: () -> Unit = { frag.viewMode = 2; applyMediaFilter(frag) }
            val onCancel: () -> Unit = {}
            val bottomSheetDialog = d(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_more_gallery, null)
            val window = bottomSheetDialog.window
            if (window != null) {
                // Colour 0 is fully transparent, so the window adds no background behind the
                // inflated layout.
                val colorDrawable = ColorDrawable(0)
                window.setBackgroundDrawable(colorDrawable)
            }
            bottomSheetDialog.setContentView(view)
            // Throws if a required view is missing from the layout
            val binding = DialogBottomMoreGalleryBinding.bind(view)
            val btnAllMedia = binding.btnAllMedia
            val btnCloseMore = binding.btnCloseMore
            val btnImage = binding.btnImage
            val btnVideo = binding.btnVideo
            val btnZoomIn = binding.btnZoomIn
            val btnZoomOut = binding.btnZoomOut
            val imgPreviewMore = binding.imgPreviewMore
            val viewDl1 = binding.viewDl1
            val viewDl2 = binding.viewDl2
            val viewDl3 = binding.viewDl3
            val viewDl4 = binding.viewDl4
            // Dividers are recoloured only when the shared dividersEnabled flag is set; otherwise
            // the layout's colours stay.
            if (AppState.dividersEnabled) {
                val dl = listOf<View>(viewDl1, viewDl2, viewDl3, viewDl4)
                for (item in dl) item.setBackgroundColor(Color.parseColor("#2c2c2e"))
            }
            if (!bottomSheetDialog.isShowing) bottomSheetDialog.show()
            val _path: String? = firstVideo?.path
            val requestBuilder = b.d(imgPreviewMore.getContext()).d().D(_path).f(R.color.black) as f<*>
            requestBuilder.B(imgPreviewMore)

            // Each click wrapper gets one action defined above plus the dialog; close is paired
            // with the empty onCancel.
            a.G1(btnCloseMore, 200L, CloseMoreClick(onCancel, bottomSheetDialog))
            a.G1(btnZoomIn, 200L, ZoomInClick(onZoomIn, bottomSheetDialog))
            a.G1(btnZoomOut, 200L, ZoomOutClick(onZoomOut, bottomSheetDialog))
            a.G1(btnAllMedia, 200L, AllMediaClick(onAllMedia, bottomSheetDialog))
            a.G1(btnVideo, 200L, VideoClick(onVideo, bottomSheetDialog))
            a.G1(btnImage, 200L, ImageClick(onPhoto, bottomSheetDialog))
        }
    }

}
