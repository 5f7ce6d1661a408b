/*
 * Shows a preview of the view model's last selected image and, when apply is tapped, scales that
 * file to cover the screen and installs it as wallpaper. setupViews wires back handling and loads
 * the preview with Glide. It registers the apply click and copies mediaActionViewModel.albumFilter
 * into wallpaperTarget, which the click reads to choose home, lock or both. Before Android N the
 * raw file goes to a system crop intent or an app chooser instead of the scaled bitmap. If no
 * exception escapes, the fragment pops itself and shows a success toast; failures re-enable apply
 * and show an error toast.
 */
package com.velmelix.igallery.ui.presentation.setwallpaper

import android.app.WallpaperManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import com.velmelix.igallery.databinding.FragmentPreviewWallpaperBinding
import app.ui.wallpaper.PreviewHiltFragment
import app.ui.filter.runThrottled as runWithDelay
import app.ui.filter.setDebouncedClick as setClickListener
import app.ui.filter.showToast
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.bumptech.glide.Glide
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.max

class PreviewWallpaperFragment :
    PreviewHiltFragment<FragmentPreviewWallpaperBinding>(FragmentPreviewWallpaperBinding::inflate) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Compared only against "HOME_SCREEN" and "LOCK_SCREEN". Any other value, including null, sets
     * both home and lock on N and later, and opens the "Set As:" chooser before N.
     */
    var wallpaperTarget: String? = "HOME_SCREEN"

    override fun setupViews(view: View) {
        val binding = binding

        // The callback is tied to this fragment's lifecycle and enabled at once, so back presses
        // pop through runWithDelay while the fragment is alive.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            runWithDelay {
                navigateUp()
            }
        }
        // If lastMedia is null nothing is loaded; otherwise the black placeholder shows until
        // Glide finishes loading the file path.
        mediaActionViewModel.lastMedia?.let {
            Glide.with(binding.ivImage.context).asDrawable().load(it.path).placeholder(R.color.black)
                .into(binding.ivImage)
        }



        binding.ivBack.setClickListener {
            navigateUp()
        }


        binding.tvApply.setClickListener {
            val media = mediaActionViewModel.lastMedia
            media?.let {

                val path = media.path
                try {
                    // getRealMetrics reports the full physical display, including system bar
                    // areas. If activity is null the metrics stay 0 by 0, createBitmap then
                    // throws, and the outer catch handles it.
                    val displaymetrics = DisplayMetrics()
                    activity?.windowManager?.defaultDisplay?.getRealMetrics(displaymetrics)

                    val height = displaymetrics.heightPixels
                    val width = displaymetrics.widthPixels
                    // Decodes the whole file at full resolution; an undecodable file yields null,
                    // and the width access below then throws into the outer catch.
                    val opts = BitmapFactory.decodeStream(
                        BufferedInputStream(
                            FileInputStream(
                                File(
                                    path
                                )
                            )
                        )
                    )
                    // Scale the image so it covers the whole screen, centered
                    val initWidth = opts.width
                    val initHeight = opts.height
                    // Taking the larger ratio makes the image cover both dimensions. For a
                    // 1080x2400 screen and a 2000x2000 image, scale = max(0.54, 1.2) = 1.2, giving
                    // 2400x2400 with x = -660 and y = 0, so 660 px are cut from each side.
                    val scale =
                        max((width.toFloat() / initWidth), (height.toFloat() / initHeight))
                    val bitmapFinalWith = initWidth * scale
                    val bitmapFinalHeight = initHeight * scale
                    var x = (width - bitmapFinalWith) / 2
                    var y = (height - bitmapFinalHeight) / 2
                    val filterRect = RectF(x, y, bitmapFinalWith + x, bitmapFinalHeight + y)
                    // The output is exactly screen-sized; drawing with a null source rect maps the
                    // whole source into filterRect, and anything outside the canvas is clipped.
                    val result = Bitmap.createBitmap(width, height, opts.config)
                    val canvas = Canvas(result)
                    canvas.drawBitmap(opts, null, filterRect, null)
                    // The full-size source is freed once drawn, because only result is used from
                    // here on.
                    opts.recycle()


                    if (path.isNullOrEmpty()) {
                        return@setClickListener
                    }
                    Log.d("zzzz", "initListener: ${width} ${height} ${result.width} ${result.height}")

                    val icon = result
                    val wallpaperManager = WallpaperManager.getInstance(activity)
                    try {
                        // The flag-taking setBitmap overload exists only from API 24 (N), so older
                        // releases delegate to system activities.
                        val sdk_int = Build.VERSION.SDK_INT
                        if (sdk_int < Build.VERSION_CODES.N) {
                            if (wallpaperTarget == "HOME_SCREEN" || wallpaperTarget == "LOCK_SCREEN") {
                                try {

                                    val uri: Uri = Uri.fromFile(File(path))
                                    // If the crop intent cannot be built this throws
                                    // IllegalArgumentException, and the catch below falls back to
                                    // setting the home wallpaper directly.
                                    val intent: Intent =
                                        WallpaperManager.getInstance(context?.applicationContext)
                                            .getCropAndSetWallpaperIntent(uri)
                                    // NEW_TASK is required because the activity is started from
                                    // the application context rather than from an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                    context?.applicationContext?.startActivity(intent)

                                } catch (e: IllegalArgumentException) {
                                    try {
                                        val bitmap: Bitmap?

                                        val uri: Uri = Uri.fromFile(File(path))
                                        val contentResolver: ContentResolver? =
                                            context?.applicationContext?.contentResolver
                                        // Loads the file unscaled through the content resolver. An
                                        // IOException is only printed, so control still reaches
                                        // the success toast.
                                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                                        if (bitmap != null) {
                                            WallpaperManager.getInstance(context?.applicationContext)
                                                .setBitmap(bitmap)
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                val intent: Intent
                                val uri: Uri = Uri.fromFile(File(path))
                                // ATTACH_DATA with an image MIME type lets the user pick any app
                                // that accepts an image, for targets other than home or lock.
                                intent = Intent("android.intent.action.ATTACH_DATA")
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                intent.setDataAndType(uri, "image/*")
                                intent.putExtra("mimeType", "image/*")
                                context?.startActivity(
                                    Intent.createChooser(intent, "Set As:"))
                            }

                        } else {
                            // A null crop hint uses the whole bitmap, and true allows the system
                            // to back up the wallpaper. FLAG_SYSTEM targets the home screen and
                            // FLAG_LOCK the lock screen.
                            if (wallpaperTarget == "HOME_SCREEN") {
                                wallpaperManager.setBitmap(icon, null, true, WallpaperManager.FLAG_SYSTEM)
                            } else if (wallpaperTarget == "LOCK_SCREEN") {
                                wallpaperManager.setBitmap(
                                    icon,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                            } else {
                                wallpaperManager.setBitmap(
                                    icon,
                                    null,
                                    false,
                                    WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                                )
                                wallpaperManager.setBitmap(icon)
                            }
                        }
                        // If the fragment is detached the handler returns silently, with no
                        // navigation and no toast.
                        val currentContext = context ?: return@setClickListener
                        val connectivityManager =
                            currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        // Both branches pop the back stack, so network state does not change the
                        // outcome.
                        if (((activeNetworkInfo != null) && (activeNetworkInfo.isConnected)) && (activeNetworkInfo.isAvailable)) {
                            navigateUp()
                        } else {

                            navigateUp()
                        }
                        currentContext.showToast(getString(R.string.set_wallpaper_success))
                    } catch (e: Exception) {
                        // Failures while setting the wallpaper re-enable apply and show the error
                        // toast. OutOfMemoryError is an Error, not an Exception, so it needs the
                        // separate catch below.
                        Log.e("OutOfMemoryError", e.message.toString())
                        binding.tvApply.isEnabled = true
                        context?.showToast(getString(R.string.not_set_wallpaper))
                        e.printStackTrace()

                    } catch (e: OutOfMemoryError) {
                        Log.e("OutOfMemoryError", e.message.toString())
                        binding.tvApply.isEnabled = true
                        // Unlike the catch above, this one also records a Set_Apply_Param event
                        // with Apply_Check marked failed.
                        trackEvent("Set_Apply_Param") {
                            param("Apply_Check", "Failed  ")
                        }
                        context?.showToast(getString(R.string.not_set_wallpaper))
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    // Covers failures before setting begins, such as a missing file, a null
                    // decode, a zero-size screen or an allocation failure while scaling.
                    Log.e("OutOfMemoryError", e.message.toString())
                    binding.tvApply.isEnabled = true
                    trackEvent("Set_Apply_Param") {
                        param("Apply_Check", "Failed")
                    }
                    context?.showToast(getString(R.string.not_set_wallpaper))
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", e.message.toString())
                    binding.tvApply.isEnabled = true
                    trackEvent("Set_Apply_Param") {
                        param("Apply_Check", "Failed")
                    }
                    context?.showToast(getString(R.string.not_set_wallpaper))
                    e.printStackTrace()
                }
            }


        }


        // This runs after the click handler is registered, but the handler reads wallpaperTarget
        // only at click time, so it always sees this value.
        wallpaperTarget =
            mediaActionViewModel.albumFilter

    }

    /**
     * parentFragmentManager throws IllegalStateException when the fragment is not attached; any
     * such exception is swallowed, so a late back press or tap does nothing.
     */
    fun navigateUp() {
        try {
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
        }
    }

    /**
     * Left empty because every listener is registered in setupViews.
     */
    override fun setupListeners(view: View) {

    }


    /**
     * Saves nothing; wallpaperTarget and the preview are rebuilt from the view model in
     * setupViews.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }
}
