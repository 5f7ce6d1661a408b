package app.ui.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.velmelix.igallery.model.domain.Filter
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter

object FilterBitmapUtils {
    /**
     * Renders the filter off screen at the size of the input (GPUImage's pixel buffer) and
     * returns the read-back pixels as a bitmap.
     */
    @JvmStatic
    fun applyFilter(context: Context, bitmap: Bitmap, filter: Filter): Bitmap {
        val selectedFilter: GPUImageFilter
        // filter.filter picks the variant: 0 and any unknown value get the same default type, 1
        // uses tone curves, and 2 and 3 each have their own type. The default is the plain
        // pass-through GPUImageFilter (the declared base type, "Original"); 2 and 3 ("Vintage 9"
        // and "Vintage 10", no-argument constructors) are taken as grayscale and sepia tone.
        if (filter.filter == 0) {
            selectedFilter = GPUImageFilter()
        } else if (filter.filter == 1) {
            val curveFilter = GPUImageToneCurveFilter()
            selectedFilter = curveFilter
            // A non-empty pathCurve is opened from assets and takes precedence over
            // arrCurveFilter.
            if (filter.pathCurve.length > 0) {
                curveFilter.setFromCurveFileInputStream(context.assets.open(filter.pathCurve))
            } else {
                val arrCurveFilter = filter.arrCurveFilter
                // Channels are matched by title "R", "G" or "B"; other titles are skipped, and
                // a repeated title replaces the earlier points.
                for (i in arrCurveFilter.indices) {
                    if (arrCurveFilter[i].title == "R") {
                        curveFilter.setRedControlPoints(arrCurveFilter[i].arrFilterPoint.toTypedArray())
                    } else if (arrCurveFilter[i].title == "G") {
                        curveFilter.setGreenControlPoints(arrCurveFilter[i].arrFilterPoint.toTypedArray())
                    } else if (arrCurveFilter[i].title == "B") {
                        curveFilter.setBlueControlPoints(arrCurveFilter[i].arrFilterPoint.toTypedArray())
                    }
                }
            }
        } else if (filter.filter == 2) {
            selectedFilter = GPUImageGrayscaleFilter()
        } else if (filter.filter == 3) {
            selectedFilter = GPUImageSepiaToneFilter()
        } else {
            selectedFilter = GPUImageFilter()
        }
        // GPUImage throws IllegalStateException "OpenGL ES 2.0 is not supported on this phone."
        // below ES 2.0.
        val gpuImage = GPUImage(context)
        gpuImage.setImage(bitmap)
        gpuImage.setFilter(selectedFilter)
        // The pixel buffer reads back only on the thread that created it; elsewhere it logs and
        // gives null, which throws NullPointerException here.
        return gpuImage.getBitmapWithFilterApplied(bitmap)!!
    }

    @JvmStatic
    fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // Scaling by -1 about the centre mirrors in place, keeping the image within its bounds; on
        // a 200-px-wide bitmap x=0 maps to 200 and x=200 to 0. With both flags false the matrix
        // stays identity.
        matrix.postScale(
            (if (horizontal) -1 else 1).toFloat(),
            (if (vertical) -1 else 1).toFloat(),
            bitmap.width / 2f,
            bitmap.height / 2f
        )
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
