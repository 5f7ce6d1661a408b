/*
 * Opens the full-screen viewer for one media item from its grid cell. It hides the system UI, then
 * after 110 ms measures the tapped view's size and screen position. It passes that rectangle to
 * the view model as the thumbnail bounds and replaces the detail container with a gallery fragment
 * for the item, pushed on the back stack.
 */
package com.velmelix.igallery.framework.presentation.main

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.business.domain.ThumbSizeMedia
import com.velmelix.igallery.framework.MainActivity
import com.velmelix.igallery.framework.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.iphoto.photoios.iphonegallery.R

internal class DelayedGalleryOpenRunnable(
    private val frag: MainFrag,
    private val view: View,
    private val media: Media,
) : Runnable {
    override fun run() {
        (frag.activity as MainActivity).hideSystemUi()
        // Measuring waits 110 ms after hiding the system UI, so the bounds are read after that
        // change.
        Handler(Looper.getMainLooper()).postDelayed({
            val arr = IntArray(2)
            view.getLocationOnScreen(arr)
            val width = view.width
            val height = view.height
            view.getLocationOnScreen(IntArray(2))
            Log.e(frag.TAG, String.format("froms: width: %d, height: %d, left: %d, top: %d", width, height, arr[0], arr[1]))
            val thumbSize = ThumbSizeMedia(width = width, height = height, top = arr[1], left = arr[0])
            Log.e("TAG", "init: $thumbSize ")
            frag.mediaActionViewModel.setThumbSize(thumbSize)
            frag.parentFragmentManager.beginTransaction().let {
                it.replace(
                    R.id.frDetailApp,
                    PhotoVideoGalleryFragNew.newInstance(
                        frag.prefUtil,
                        "all",
                        0L,
                        media.id,
                    ),
                )
                // The back-stack entry lets the back button pop the viewer and return to this
                // screen.
                it.addToBackStack("PhotoVideoGalleryFragNew")
                it.commit()
            }
        }, 110)
    }
}
