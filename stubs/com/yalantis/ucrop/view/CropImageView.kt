// Stand-in for uCrop's CropImageView (uCrop is not on Maven Central): a centred crop of a target aspect ratio inside the turned image, saved to the output Uri.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The crop is always the largest rectangle of the target aspect ratio, centred, that lies wholly
 * inside the turned image; there is no zoom or pan.
 */
open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TransformImageView(context, attrs, defStyleAttr) {

    private var targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO
    private val cropViewRect = RectF()

    /** Told the crop rectangle in view coordinates whenever it moves (the OverlayView draws it). */
    internal var cropRectListener: ((RectF) -> Unit)? = null

    /** Width / height of the crop; [SOURCE_IMAGE_ASPECT_RATIO] keeps the image's own ratio. */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        updateImageMatrix()
    }

    /** The crop always lies inside the image here, so this only refreshes the view. */
    fun setImageToWrapCropBounds(animate: Boolean) {
        updateImageMatrix()
    }

    /** Nothing animates in this stand-in. */
    fun cancelAllAnimations() {}

    /**
     * Crops the image read from the input Uri (or, without one, the bitmap shown), turned by the
     * current angle, writes it to the output Uri in [format] and reports on the main thread.
     */
    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: BitmapCropCallback) {
        val input = imageInputUri
        val output = imageOutputUri
        val shown = (drawable as? BitmapDrawable)?.bitmap
        val angle = getCurrentAngle()
        val ratio = targetAspectRatio
        val resolver = context.contentResolver
        WORKER.execute {
            val result = runCatching {
                requireNotNull(output) { "No output Uri" }
                val source = if (input != null) decodeUri(resolver, input, MAX_CROP_SIDE)
                else requireNotNull(shown) { "No image" }
                val cropped = cropBitmap(source, angle, ratio)
                openOut(resolver, output).use { cropped.bitmap.compress(format, quality, it) }
                cropped
            }
            postMain {
                result.fold(
                    { callback.onBitmapCropped(output!!, it.offsetX, it.offsetY, it.bitmap.width, it.bitmap.height) },
                    { callback.onCropFailure(it) }
                )
            }
        }
    }

    override fun updateImageMatrix() {
        super.updateImageMatrix()
        val d = drawable ?: return
        if (displayScale <= 0f || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val (cw, ch) = cropSize(
            d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat(), getCurrentAngle(), targetAspectRatio
        )
        val halfW = cw * displayScale / 2f
        val halfH = ch * displayScale / 2f
        cropViewRect.set(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH)
        cropRectListener?.invoke(cropViewRect)
    }

    internal class Cropped(val bitmap: Bitmap, val offsetX: Int, val offsetY: Int)

    companion object {
        const val SOURCE_IMAGE_ASPECT_RATIO = 0f
        internal const val MAX_CROP_SIDE = 4096

        /**
         * Width and height of the largest centred rectangle of [ratio] (0: the image's ratio at the
         * nearest quarter turn) inside a w×h image turned by [angle] degrees.
         */
        internal fun cropSize(w: Float, h: Float, angle: Float, ratio: Float): Pair<Float, Float> {
            val quarterTurns = (angle / 90f).roundToInt()
            val r = if (ratio > 0f) ratio else if (quarterTurns % 2 != 0) h / w else w / h
            val rad = Math.toRadians(angle.toDouble())
            val c = abs(cos(rad)).toFloat()
            val s = abs(sin(rad)).toFloat()
            // Corners (±r·b, ±b) of the crop, turned back into the image, must stay within ±w/2, ±h/2.
            val halfH = min((w / 2f) / (r * c + s), (h / 2f) / (r * s + c))
            return Pair(2f * r * halfH, 2f * halfH)
        }

        /** The crop of [source] turned by [angle] degrees, at the source's pixel scale. */
        internal fun cropBitmap(source: Bitmap, angle: Float, ratio: Float): Cropped {
            val w = source.width.toFloat()
            val h = source.height.toFloat()
            val (cw, ch) = cropSize(w, h, angle, ratio)
            val outW = max(1, cw.roundToInt())
            val outH = max(1, ch.roundToInt())
            val out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
            Canvas(out).apply {
                translate(outW / 2f, outH / 2f)
                rotate(angle)
                translate(-w / 2f, -h / 2f)
                drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
            }
            val (bw, bh) = rotatedBounds(w, h, angle)
            return Cropped(out, ((bw - outW) / 2f).roundToInt().coerceAtLeast(0), ((bh - outH) / 2f).roundToInt().coerceAtLeast(0))
        }
    }
}
