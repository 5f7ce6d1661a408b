// Stand-in for uCrop's BitmapCropCallback (uCrop is not on Maven Central): the result of CropImageView.cropAndSaveImage.
package com.yalantis.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {
    /** The cropped, rotated image was written to [resultUri]; offsets and size are in source pixels. */
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(t: Throwable)
}
