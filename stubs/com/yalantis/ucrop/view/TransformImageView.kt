// Stand-in for uCrop's TransformImageView (uCrop is not on Maven Central): shows an image from a Uri, turned by an angle and fitted to the view.
package com.yalantis.ucrop.view

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

open class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    interface TransformImageListener {
        fun onLoadComplete()
        fun onLoadFailure(e: Exception)
        fun onRotate(currentAngle: Float)
        fun onScale(currentScale: Float)
    }

    private var listener: TransformImageListener? = null
    protected var imageInputUri: Uri? = null
    protected var imageOutputUri: Uri? = null
    private var angle = 0f

    /** Scale and centre of the image on screen, set by [updateImageMatrix]. */
    protected var displayScale = 0f
    protected var centerX = 0f
    protected var centerY = 0f

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setTransformImageListener(listener: TransformImageListener?) {
        this.listener = listener
    }

    /** The rotation in degrees, in (-180, 180]. */
    fun getCurrentAngle(): Float = angle

    fun postRotate(deltaAngle: Float) {
        if (deltaAngle == 0f || deltaAngle.isNaN() || deltaAngle.isInfinite()) return
        var a = (angle + deltaAngle) % 360f
        if (a > 180f) a -= 360f
        if (a <= -180f) a += 360f
        angle = a
        updateImageMatrix()
        listener?.onRotate(angle)
    }

    /**
     * Decodes [imageUri] off the main thread (at most [MAX_PREVIEW_SIDE] px a side, EXIF rotation
     * applied), shows it and reports onLoadComplete or onLoadFailure on the main thread. The crop
     * is later written to [outputUri].
     */
    fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        imageInputUri = imageUri
        imageOutputUri = outputUri
        val resolver = context.contentResolver
        WORKER.execute {
            val result = runCatching { decodeUri(resolver, imageUri, MAX_PREVIEW_SIDE) }
            postMain {
                result.fold(
                    { setImageBitmap(it); listener?.onLoadComplete() },
                    { listener?.onLoadFailure(it as? Exception ?: Exception(it)) }
                )
            }
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateImageMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageMatrix()
    }

    /** Fits the turned image into the view (padding excluded), centred. */
    protected open fun updateImageMatrix() {
        val d = drawable ?: return
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        val availW = (width - paddingLeft - paddingRight).toFloat()
        val availH = (height - paddingTop - paddingBottom).toFloat()
        if (dw <= 0f || dh <= 0f || availW <= 0f || availH <= 0f) return
        val (bw, bh) = rotatedBounds(dw, dh, angle)
        displayScale = min(availW / bw, availH / bh)
        centerX = paddingLeft + availW / 2f
        centerY = paddingTop + availH / 2f
        imageMatrix = Matrix().apply {
            postTranslate(-dw / 2f, -dh / 2f)
            postRotate(angle)
            postScale(displayScale, displayScale)
            postTranslate(centerX, centerY)
        }
        listener?.onScale(displayScale)
    }

    companion object {
        /**
         * This preview limit is fixed, whereas uCrop's TransformImageView lets it be changed
         * through setMaxBitmapSize.
         */
        internal const val MAX_PREVIEW_SIDE = 2048
        internal val WORKER = Executors.newSingleThreadExecutor { r ->
            Thread(r, "ucrop-stand-in").apply { isDaemon = true }
        }
        internal fun postMain(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        /** Width and height of the box around a w×h image turned by [angle] degrees. */
        internal fun rotatedBounds(w: Float, h: Float, angle: Float): Pair<Float, Float> {
            val rad = Math.toRadians(angle.toDouble())
            val c = abs(cos(rad)).toFloat()
            val s = abs(sin(rad)).toFloat()
            return Pair(w * c + h * s, w * s + h * c)
        }

        /**
         * Opens only what ContentResolver can open, plus file paths, so an http or https Uri fails
         * here. uCrop's loader downloads such a Uri first.
         */
        internal fun openIn(resolver: ContentResolver, uri: Uri): InputStream =
            if (uri.scheme == ContentResolver.SCHEME_FILE) FileInputStream(File(uri.path!!))
            else resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")

        internal fun openOut(resolver: ContentResolver, uri: Uri): OutputStream =
            if (uri.scheme == ContentResolver.SCHEME_FILE) FileOutputStream(File(uri.path!!))
            else resolver.openOutputStream(uri) ?: throw IOException("Cannot write $uri")

        /** Decodes [uri], halving until no side exceeds [maxSide], and applies its EXIF rotation. */
        internal fun decodeUri(resolver: ContentResolver, uri: Uri, maxSide: Int): Bitmap {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            openIn(resolver, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Cannot decode $uri")
            var sample = 1
            while (max(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val bitmap = openIn(resolver, uri).use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw IOException("Cannot decode $uri")
            val degrees = runCatching { openIn(resolver, uri).use { ExifInterface(it).rotationDegrees } }
                .getOrDefault(0)
            if (degrees == 0) return bitmap
            val m = Matrix().apply { postRotate(degrees.toFloat()) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        }
    }
}
