package app.ui.filter

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES20
import android.util.Log
import com.velmelix.igallery.model.domain.Filter
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary
import jp.co.cyberagent.android.gpuimage.util.Rotation
import javax.microedition.khronos.egl.EGL10

object FilterBitmapUtils {
    /**
     * Renders the filter into an off-screen EGL pixel buffer the size of the input and returns the
     * read-back pixels as a bitmap.
     */
    @JvmStatic
    fun applyFilter(context: Context, bitmap: Bitmap, filter: Filter): Bitmap {
        val scaleType = GPUImage.ScaleType.CENTER_CROP
        HashMap<Any, Any>()
        // reqGlEsVersion keeps the major version in its upper 16 bits, so this rejects anything
        // below the ES 2.0 named in the message.
        if ((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.reqGlEsVersion < 131072) {
            throw IllegalStateException("OpenGL ES 2.0 is not supported on this phone.")
        }
        val baseFilter = h.a.a.a.a.f.a()
        val renderer = h.a.a.a.a.d_2(baseFilter)
        renderer.e(bitmap, false)
        val selectedFilter: e.e.a.a.b.a
        // filter.filter picks the variant: 0 and any unknown value get the same default type, 1
        // uses tone curves, and 2 and 3 each have their own type.
        if (filter.filter == 0) {
            selectedFilter = e.e.a.a.b.a()
        } else if (filter.filter == 1) {
            // A non-empty pathCurve is opened from assets and takes precedence over
            // arrCurveFilter.
            if (filter.pathCurve.length > 0) {
                selectedFilter = e.e.a.a.b.d_2(context.assets.open(filter.pathCurve))
            } else {
                val curveFilter = e.e.a.a.b.d_2()
                selectedFilter = curveFilter
                val arrCurveFilter = filter.arrCurveFilter
                if (!arrCurveFilter.isEmpty()) {
                    // Channels are matched by title "R", "G" or "B"; other titles are skipped, and
                    // a repeated title replaces the earlier points.
                    for (i in arrCurveFilter.indices) {
                        if (arrCurveFilter[i].title == "R") {
                            curveFilter.j = arrCurveFilter[i].arrFilterPoint.toTypedArray()
                            curveFilter.n = curveFilter.g(curveFilter.j)
                            curveFilter.l()
                        } else if (arrCurveFilter[i].title == "G") {
                            curveFilter.k = arrCurveFilter[i].arrFilterPoint.toTypedArray()
                            curveFilter.o = curveFilter.g(curveFilter.k)
                            curveFilter.l()
                        } else if (arrCurveFilter[i].title == "B") {
                            curveFilter.l = arrCurveFilter[i].arrFilterPoint.toTypedArray()
                            curveFilter.p = curveFilter.g(curveFilter.l)
                            curveFilter.l()
                        }
                    }
                }
            }
        } else if (filter.filter == 2) {
            selectedFilter = e.e.a.a.b.b()
        } else if (filter.filter == 3) {
            selectedFilter = e.e.a.a.b.c_2()
        } else {
            selectedFilter = e.e.a.a.b.a()
        }
        renderer.d(h.a.a.a.a.b(renderer, selectedFilter))

        // Render the filtered image off screen and read it back as a bitmap
        val offscreenRenderer = h.a.a.a.a.d_2(baseFilter)
        offscreenRenderer.C = renderer.C
        offscreenRenderer.D = renderer.D
        offscreenRenderer.B = Rotation.NORMAL
        offscreenRenderer.b()
        offscreenRenderer.E = scaleType
        offscreenRenderer.d(h.a.a.a.a.b(offscreenRenderer, selectedFilter))
        val pixelBuffer = h.a.a.a.a.e_2(bitmap.width, bitmap.height)
        pixelBuffer.a = offscreenRenderer
        // Setup and read-back run only on the thread whose name equals pixelBuffer.l; on any other
        // thread they are logged and skipped.
        if (Thread.currentThread().name != pixelBuffer.l) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.")
        } else {
            pixelBuffer.a.onSurfaceCreated(pixelBuffer.k, pixelBuffer.h)
            pixelBuffer.a.onSurfaceChanged(pixelBuffer.k, pixelBuffer.b, pixelBuffer.c)
        }
        offscreenRenderer.e(bitmap, false)
        var filteredBitmap: Bitmap? = null
        if (pixelBuffer.a == null) {
            Log.e("PixelBuffer", "getBitmap: Renderer was not set.")
        } else if (Thread.currentThread().name != pixelBuffer.l) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.")
        } else {
            pixelBuffer.a.onDrawFrame(pixelBuffer.k)
            pixelBuffer.a.onDrawFrame(pixelBuffer.k)
            pixelBuffer.d = Bitmap.createBitmap(pixelBuffer.b, pixelBuffer.c, Bitmap.Config.ARGB_8888)
            GPUImageNativeLibrary.adjustBitmap(pixelBuffer.d)
            filteredBitmap = pixelBuffer.d
        }

        // Release the GL resources used for the off-screen pass
        baseFilter.h = false
        // Tear-down comes after the read-back, so filteredBitmap already holds its pixels before
        // the program and EGL objects go away.
        GLES20.glDeleteProgram(baseFilter.d)
        offscreenRenderer.d(h.a.a.a.a.c_2(offscreenRenderer))
        pixelBuffer.a.onDrawFrame(pixelBuffer.k)
        pixelBuffer.a.onDrawFrame(pixelBuffer.k)
        // The context is first detached from this thread, then the surface and context are
        // destroyed and the display terminated.
        pixelBuffer.e.eglMakeCurrent(pixelBuffer.f, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        pixelBuffer.e.eglDestroySurface(pixelBuffer.f, pixelBuffer.j)
        pixelBuffer.e.eglDestroyContext(pixelBuffer.f, pixelBuffer.i)
        pixelBuffer.e.eglTerminate(pixelBuffer.f)
        renderer.d(h.a.a.a.a.b(renderer, selectedFilter))
        renderer.e(bitmap, false)
        // Throws NullPointerException if the read-back was skipped and filteredBitmap stayed null.
        return filteredBitmap!!
    }

    @JvmStatic
    fun flipBitmap(bitmap: Bitmap, flipHorizontal: Boolean, flipVertical: Boolean): Bitmap {
        val matrix = Matrix()
        // Scaling by -1 about the centre mirrors in place, keeping the image within its bounds; on
        // a 200-px-wide bitmap x=0 maps to 200 and x=200 to 0. With both flags false the matrix
        // stays identity.
        matrix.postScale(
            (if (flipHorizontal) -1 else 1).toFloat(),
            (if (flipVertical) -1 else 1).toFloat(),
            bitmap.width / 2f,
            bitmap.height / 2f
        )
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
