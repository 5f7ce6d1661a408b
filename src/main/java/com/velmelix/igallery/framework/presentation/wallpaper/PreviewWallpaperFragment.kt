/*
 * Shows the selected media item as a wallpaper preview and, on apply, turns its file into a
 * screen-sized bitmap and hands it to the system as the wallpaper. onViewCreated connects the back
 * paths to navigateBack, fills ivImage from viewModel.selectedMedia and installs the tvApply
 * handler. It then copies viewModel.wallpaperMode into wallpaperTarget, which the handler reads
 * each time it runs. The handler decodes the file at the media path, scales it to cover the
 * display, and picks a WallpaperManager call or an Intent by API level and target. Failures
 * re-enable tvApply and pass the not_set_wallpaper string to K1.
 */
package com.velmelix.igallery.framework.presentation.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.framework.presentation.common.ViewBindingFragment
import com.velmelix.igallery.databinding.FragmentPreviewWallpaperBinding
import h.e.a.b
import h.h.a.d.F1
import h.h.a.d.K1
import h.h.a.d.Q
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class PreviewWallpaperFragment : ViewBindingFragment<FragmentPreviewWallpaperBinding>
    (FragmentPreviewWallpaperBinding::inflate) {

    /**
     * Matched against "HOME_SCREEN" and "LOCK_SCREEN" in the apply handler. Any other value takes
     * the both-screens branch on API 24+ and the share chooser on older versions.
     */
    var wallpaperTarget = "HOME_SCREEN"


    /**
     * The tvApply lambda reads wallpaperTarget when it runs, not when it is created, so the
     * assignment at the end of this method still reaches it.
     */
    override fun onViewCreated(view: View) {
        // The back handling is registered only when i() is non-null and exposes an
        // onBackPressedDispatcher; otherwise nothing is registered here.
        i()?.let { activity ->
            activity.onBackPressedDispatcher?.let { dispatcher ->
                MediaSessionCompat.a(dispatcher, this, true) {
                    Q {
                        navigateBack()
                    }
                }
            }
        }

        // When no media is selected, ivImage is left as inflated.
        viewModel.selectedMedia?.let { item ->
            b.d(binding.ivImage.context)
                .d()
                .D(item.path)
                .f(R.color.black)
                .B(binding.ivImage)
        }

        binding.ivBack.F1 {
            navigateBack()
        }

        binding.tvApply.F1 {
            // Without a selected item the handler returns without touching tvApply or showing any
            // message.
            val media = viewModel.selectedMedia ?: return@F1
            val path = media.path

            try {
                val displayMetrics = DisplayMetrics()
                // getRealMetrics reports the full display size, including system bars. If i() is
                // null the metrics keep their default zeros, so createBitmap below throws and
                // control lands in the outer catch.
                i()?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels
                val screenWidth = displayMetrics.widthPixels
                // A missing or undecodable file also ends in the outer catch, either from the
                // stream constructor or from reading width on a null bitmap.
                val fis = FileInputStream(File(path))
                val sourceBitmap = BitmapFactory.decodeStream(BufferedInputStream(fis))
                val srcWidth = sourceBitmap.width
                val srcHeight = sourceBitmap.height

                // Scale the image so it covers the whole screen, centered
                val widthRatio = screenWidth.toFloat() / srcWidth.toFloat()
                val heightRatio = screenHeight.toFloat() / srcHeight.toFloat()

                // The larger ratio makes the image cover both dimensions. Example: a 1080x2400
                // screen and a 4000x3000 image give ratios 0.27 and 0.8, so 0.8 is used and the
                // image becomes 3200x2400.
                val maxRatio = Math.max(widthRatio, heightRatio)
                val scaledWidth = srcWidth * maxRatio
                val scaledHeight = srcHeight * maxRatio

                // The offsets centre the scaled image and go negative on the overflowing axis. In
                // the example, left = (1080 - 3200) / 2 = -1060 and top = 0, so equal strips are
                // cut from each side.
                val left = (screenWidth - scaledWidth) / 2
                val top = (screenHeight - scaledHeight) / 2


                val scaledRect = RectF(left, top,
                    left + scaledWidth,
                    top + scaledHeight
                )
                val outputBitmap = Bitmap.createBitmap(
                    screenWidth,
                    screenHeight, sourceBitmap.config
                )
                val canvas = Canvas(outputBitmap)
                // A null source rect draws the whole bitmap into scaledRect. Pixels that fall
                // outside the screen-sized canvas are clipped.
                canvas.drawBitmap(sourceBitmap, null, scaledRect, null)
                // The pixels now live in outputBitmap, so the source can be released before the
                // wallpaper call allocates more memory.
                sourceBitmap.recycle()

                if (path.isNullOrEmpty()) return@F1

                // Set the wallpaper image
                Log.d("zzzz",
                    "initListener: $screenWidth $screenHeight ${outputBitmap?.width} ${outputBitmap?.height}"
                )
                val wManager = WallpaperManager.getInstance(i())

                try {
                    // setBitmap with a which-flag exists only from API 24 (N). Older devices take
                    // the Intent-based paths below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        when (wallpaperTarget) {
                            "HOME_SCREEN" -> {
                                //set to home screen
                                wManager.setBitmap(
                                    outputBitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                            }

                            "LOCK_SCREEN" -> {
                                //set to lock screen
                                wManager.setBitmap(
                                    outputBitmap,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_LOCK
                                )
                            }

                            else -> {
                                //set to both
                                wManager.setBitmap(
                                    outputBitmap,
                                    null,
                                    false,
                                    WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                                )
                                wManager.setBitmap(outputBitmap)
                            }
                        }
                    } else {
                        if (wallpaperTarget == "HOME_SCREEN" || wallpaperTarget == "LOCK_SCREEN") {
                            try {
                                // getCropAndSetWallpaperIntent gives the user a system crop
                                // screen. NEW_TASK is required because the activity is started
                                // from the application context rather than from an Activity.
                                val intent = WallpaperManager.getInstance(context?.applicationContext)
                                    .getCropAndSetWallpaperIntent(Uri.fromFile(File(path)))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context?.applicationContext?.startActivity(intent)
                            } catch (e: IllegalArgumentException) {
                                // Reached only if the crop intent rejects the file URI. In that
                                // case the unscaled image is loaded through MediaStore and set
                                // directly.
                                try {
                                    val bitmap = MediaStore.Images.Media.getBitmap(
                                        context
                                            ?.applicationContext?.contentResolver,
                                        Uri.fromFile(File(path))
                                    )
                                    if (bitmap != null) {
                                        WallpaperManager.getInstance(context?.applicationContext)
                                            .setBitmap(bitmap)
                                    }
                                } catch (ex: IOException) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            // For any target other than home or lock, the user picks the handler
                            // from a chooser for ACTION_ATTACH_DATA on the image file.
                            val att = Intent(Intent.ACTION_ATTACH_DATA)
                            att.addCategory(Intent.CATEGORY_DEFAULT)
                            att.setDataAndType(Uri.fromFile(File(path)), "image/*")
                            att.putExtra("mimeType", "image/*")
                            context?.startActivity(
                                Intent.createChooser(
                                    att,
                                    "Set As:"
                                )
                            )
                        }
                    }

                    // Runs only on success and only while context is non-null. It inspects the
                    // active network through NetworkInfo, returns to the previous screen, then
                    // passes the success string to K1.
                    context?.let {
                        val connectivityManager =
                            it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                        val isConnected: Boolean =
                            activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable


                        if (isConnected) {
                            navigateBack()
                        } else {
                            navigateBack()
                        }

                        K1(
                            it,
                            getString(R.string.set_wallpaper_success)
                        )
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("OutOfMemoryError", "${e.message}")
                    binding.tvApply.isEnabled = true

                    context?.let {
                        K1(
                            it, getString(
                                R.string.not_set_wallpaper
                            )
                        )
                    }
                    e.printStackTrace()
                } catch (e: OutOfMemoryError) {
                    Log.e("OutOfMemoryError", "${e.message}")
                    binding.tvApply.isEnabled = true

                    logEvent("Set_Apply_Param") {
                        a("Apply_Check", "Failed  ")
                    }

                    context?.let {
                        K1(
                            it, getString(
                                R.string.not_set_wallpaper
                            )
                        )
                    }
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                Log.e("OutOfMemoryError", "${e.message}")
                binding.tvApply.isEnabled = true

                logEvent("Set_Apply_Param") {
                    a("Apply_Check", "Failed")
                }

                context?.let {
                    K1(
                        it, getString(
                            R.string.not_set_wallpaper
                        )
                    )
                }

                e.printStackTrace()
            }
        }

        // Runs after the handlers above are installed but before any of them can fire from user
        // input.
        wallpaperTarget = viewModel.wallpaperMode
    }


    override fun onViewAttached(view: View) {

    }

    /**
     * Any Exception from x().W() is swallowed, so the back handler and both buttons can call this
     * without their own handling.
     */
    fun navigateBack() {
        try {
            x().W()

        } catch (ignore: Exception) {
        }
    }

    /**
     * The empty body adds nothing to outState and does not call the superclass implementation.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
