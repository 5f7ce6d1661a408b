/*
 * Checks GestureCropImageView's crop and save on real bitmaps. crop writes a 40×20 PNG whose left
 * half is red and right half blue, then loads it with an output file. It sets the ratio and
 * rotation, calls cropAndSaveImage and pumps the main looper until a callback reports. Each test
 * compares the reported size with the saved file and samples colours to show where each half ended
 * up.
 */
package com.yalantis.ucrop.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.yalantis.ucrop.callback.BitmapCropCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The uCrop stand-in really crops, rotates and saves: a 40×20 image, left red and right blue. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Result(val uri: Uri, val width: Int, val height: Int)

    private fun crop(turn: Float, ratio: Float): Pair<Result, Bitmap> {
        val source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 40) for (y in 0 until 20) setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        }
        val input = File(context.cacheDir, "source.png").apply {
            outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Deleted first, so a file from an earlier run cannot pass for this crop's output.
        val output = File(context.cacheDir, "CATTI.png").apply { delete() }
        val view = GestureCropImageView(context)
        view.setImageUri(Uri.fromFile(input), Uri.fromFile(output))
        view.setTargetAspectRatio(ratio)
        view.postRotate(turn)
        var result: Result? = null
        var failure: Throwable? = null
        view.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                result = Result(resultUri, imageWidth, imageHeight)
            }

            override fun onCropFailure(t: Throwable) {
                failure = t
            }
        })
        val end = System.currentTimeMillis() + 10_000
        // Sleeping lets the crop work progress, and idle runs callbacks posted to the main looper.
        // The 10 s cap ends a crop that never reports.
        while (result == null && failure == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(failure)
        // result!! throws if the loop timed out without either callback.
        return Pair(result!!, output.inputStream().use { BitmapFactory.decodeStream(it) })
    }

    @Test
    fun quarterTurnKeepsTheWholeImageAndWritesItTurned() {
        val (result, saved) = crop(90f, CropImageView.SOURCE_IMAGE_ASPECT_RATIO)
        // A 40×20 image turned 90° is 20 wide and 40 high.
        assertEquals(20, result.width)
        assertEquals(40, result.height)
        assertEquals(20, saved.width)
        assertEquals(40, saved.height)
        // Turned clockwise: the red left half is now on top.
        assertEquals(Color.RED, saved.getPixel(10, 5))
        assertEquals(Color.BLUE, saved.getPixel(10, 35))
    }

    @Test
    fun squareRatioCropsTheCentre() {
        val (result, saved) = crop(0f, 1f)
        assertEquals(20, result.width)
        assertEquals(20, result.height)
        assertEquals(20, saved.width)
        // A centred 20×20 square covers source x 10–29, so saved x 5 is source x 15 (red) and
        // saved x 15 is source x 25 (blue).
        assertEquals(Color.RED, saved.getPixel(5, 10))
        assertEquals(Color.BLUE, saved.getPixel(15, 10))
    }
}
