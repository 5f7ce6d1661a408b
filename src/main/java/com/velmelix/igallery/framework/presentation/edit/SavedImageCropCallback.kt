/*
 * Receives the result of a uCrop bitmap crop. It decodes the cropped image from its Uri, reapplies
 * the fragment's chosen filter if there is one, saves the result through FileUtils, and opens
 * SaveAndShareFragment in frDetailApp with the saved path and uri. When the device is online and
 * prefUtil reports the ad as both shown and loaded, the interstitial is shown first and the screen
 * switch is posted 400 ms later through DelayedSaveAndShare. A crop failure, a save-error callback
 * or an exception caught in this class all call fragment.showSaveError.
 */
package com.velmelix.igallery.framework.presentation.edit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.velmelix.igallery.framework.MainActivity
import com.velmelix.igallery.framework.presentation.saveAndShare.SaveAndShareFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.velmelix.igallery.util.BitmapFilters
import com.velmelix.igallery.util.FileUtils

internal class SavedImageCropCallback(private val fragment: EditImageFragment) : BitmapCropCallback {
    override fun onBitmapCropped(
        resultUri: Uri,
        imageWidth: Int,
        imageHeight: Int,
        offsetX: Int,
        offsetY: Int,
    ) {
        Log.e("TAG", "onCropped: $resultUri")
        // Without a context the cropped result is dropped and no error is shown.
        fragment.context?.let { context ->
            try {
                var bitmap: Bitmap
                // The descriptor is opened read-only and closed right after decoding, before any
                // filtering or saving.
                val parcelFileDescriptor =
                    context.contentResolver.openFileDescriptor(resultUri, "r")
                bitmap =
                    BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
                parcelFileDescriptor?.close()
                // With a filter set, the filter chosen in FilterSelectAction is applied to the
                // cropped bitmap. Without one, the decoded bitmap is saved as it is.
                fragment.filter?.let {
                    // Scales the bitmap to its own width and height, producing a same-size copy
                    // before preparation and filtering.
                    bitmap = bitmap.let { resource ->
                        Bitmap.createScaledBitmap(
                            resource,
                            bitmap?.width!!,
                            bitmap.height,
                            true,
                        )
                    }
                    bitmap = BitmapFilters.prepareBitmap(bitmap, false, true)
                    bitmap = BitmapFilters.applyFilter(context, bitmap, fragment.filter!!)
                }
                // saveBitmap takes a success callback that receives the saved path and uri, and an
                // error callback that receives a message.
                FileUtils.saveBitmap(context, bitmap, { path, uri ->
                    fragment.loadingDialog.dismiss()
                    // The loading dialog and loading state are cleared before any navigation, in
                    // both the ad path and the direct path.
                    setLoadingState(fragment, false)
                    fragment.context?.let { context ->
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetworkInfo
                        // The device counts as online only when an active network exists and
                        // reports itself both connected and available; with no active network it
                        // counts as offline.
                        val isConnected = activeNetwork?.isConnected == true && activeNetwork?.isAvailable == true
                        if (isConnected) {
                            // When online with an ad ready, show it first and open the result screen afterwards
                            if ((fragment.prefUtil.isAdShown() && fragment.prefUtil.isAdLoaded())) {
                                (fragment.activity as MainActivity).showInterstitialAd()
                                // return@saveBitmap skips the immediate transaction, so the screen
                                // switch happens only in the delayed task.
                                Handler(Looper.getMainLooper()).postDelayed(DelayedSaveAndShare(fragment, path, uri), 400)
                                return@saveBitmap
                            } else {
                                fragment.parentFragmentManager.beginTransaction().apply {
                                    // replace together with addToBackStack means back navigation
                                    // pops SaveAndShareFragment and restores this editor.
                                    replace(R.id.frDetailApp, SaveAndShareFragment.newInstance(fragment.prefUtil, path, uri))
                                    addToBackStack("SaveAndShareFragment")
                                    commit()
                                }
                            }
                        } else {
                            // Offline follows the same path as online without a ready ad: it
                            // navigates straight away with no delay.
                            fragment.parentFragmentManager.beginTransaction().apply {
                                replace(R.id.frDetailApp, SaveAndShareFragment.newInstance(fragment.prefUtil, path, uri))
                                addToBackStack("SaveAndShareFragment")
                                commit()
                            }
                        }
                    }
                }, { message ->
                    fragment.showSaveError()
                    // The save-error callback shows the same error as a thrown exception and also
                    // logs the message.
                    Log.e("TAG", "onBitmapCropped: $message")
                })
            } catch (e: Exception) {
                // Exceptions from opening, decoding or filtering the image, or from starting the
                // save, land here.
                fragment.showSaveError()
                e.printStackTrace()
            }
        }
    }
    /**
     * Called by uCrop when it cannot produce the crop. The error is shown and the throwable's
     * message is logged.
     */
    override fun onCropFailure(t: Throwable) {
        fragment.showSaveError()
        Log.e("TAG", "onCropFailureonCropFailure: ${t.message}")
    }
}
