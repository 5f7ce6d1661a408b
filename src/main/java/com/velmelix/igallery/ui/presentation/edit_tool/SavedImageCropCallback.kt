/*
 * Receives uCrop's crop result for the edit fragment and turns it into a saved image. The cropped
 * file is decoded, the selected filter is reapplied if there is one, and MediaFileUtils saves the
 * bitmap. On success the save-and-share screen opens either directly or, when an ad is ready and a
 * network is up, through SaveSuccessRunnable after a 400 ms delay.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.gallery.util.setEditLoading
import app.gallery.util.showSaveImageError
import app.ui.edit.SaveSuccessRunnable
import app.ui.filter.FilterBitmapUtils
import app.ui.filter.MediaFileUtils
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.saveimage.SaveAndShareFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.yalantis.ucrop.callback.BitmapCropCallback

class SavedImageCropCallback(private val fragment: EditImageFragment) : BitmapCropCallback {
    override fun onBitmapCropped(
        resultUri: Uri,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        Log.e("TAG", "onCropped: $resultUri")
        // A detached fragment has no context, so the result is dropped without saving or showing
        // an error.
        val context = fragment.context ?: return
        try {
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(resultUri, "r")
            // An undecodable file makes the non-null Bitmap assignment throw, and the catch below
            // turns that into the save error.
            var bitmap: Bitmap =
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close()
            }
            val filter = fragment.selectedFilter
            if (filter != null) {
                // The filter goes onto a vertically flipped copy, matching how onResourceReady
                // flips the preview that filters are applied to.
                var bitmapCopy =
                    Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
                bitmapCopy = FilterBitmapUtils.flipBitmap(
                    bitmapCopy, horizontal = false, vertical = true
                )
                bitmap = FilterBitmapUtils.applyFilter(context, bitmapCopy, filter)
            }
            // The first lambda handles success and passes s and uri on to the next screen. The
            // second reports a failed save.
            MediaFileUtils.saveBitmap(context, bitmap, { s, uri ->
                fragment.setEditLoading(false)
                fragment.context?.let {
                    val connectivityManager =
                        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    val connect =
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) activeNetworkInfo.isAvailable
                        else false

                    if (connect) {
                        // The ad path needs network, shouldShowAd and isAdReady all to be true.
                        // Otherwise both branches open the same SaveAndShareFragment.
                        if (fragment.prefUtil.shouldShowAd() && fragment.prefUtil.isAdReady()) {
                            (fragment.activity as MainActivity).showAdLoadingIfReady()
                            // SaveSuccessRunnable gets s and uri and runs 400 ms later on the main
                            // looper, after the ad-loading call.
                            Handler(Looper.getMainLooper()).postDelayed(
                                SaveSuccessRunnable(fragment, s, uri), 400L
                            )
                        } else {
                            fragment.parentFragmentManager.beginTransaction()
                                .replace(
                                    R.id.frDetailApp,
                                    SaveAndShareFragment.newInstance(fragment.prefUtil, s, uri)
                                )
                                .addToBackStack("SaveAndShareFragment")
                                .commit()
                        }
                    } else {
                        fragment.parentFragmentManager.beginTransaction()
                            .replace(
                                R.id.frDetailApp,
                                SaveAndShareFragment.newInstance(fragment.prefUtil, s, uri)
                            )
                            .addToBackStack("SaveAndShareFragment")
                            .commit()
                    }
                }
            }, {
                showSaveImageError(fragment)
                Log.e("TAG", "onBitmapCropped: $it")
            })
        } catch (e: Exception) {
            showSaveImageError(fragment)
            e.printStackTrace()
        }
    }

    /**
     * uCrop calls this when cropping itself fails, and the user sees the same error as for a
     * failed save.
     */
    override fun onCropFailure(t: Throwable) {
        showSaveImageError(fragment)
        Log.e("TAG", "onCropFailureonCropFailure: ${t.message}")
    }
}
