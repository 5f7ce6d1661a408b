/*
 * Builds an image editing screen around the media held by the shared media-action view model. The
 * file path is loaded twice: into a uCrop GestureCropImageView for cropping and rotation, and as a
 * bitmap through Glide, whose result goes to EditBitmapRequestListener. A loading overlay is shown
 * in init and hidden only when the crop view reports its image loaded, and it then fades in. Ads
 * are set up only when prefUtil allows them; otherwise the ad layout is hidden. Buttons,
 * crop-ratio buttons, the rotation wheel and a horizontal filter list are all wired in init.
 */
package com.velmelix.igallery.framework.presentation.edit

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.utils.ext.closeEditor
import com.common.utils.ext.hide
import com.common.utils.ext.initOnClick
import com.common.utils.ext.runDelayed
import com.common.utils.ext.setSafeClickListener
import com.common.utils.ext.showLoading
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.velmelix.igallery.business.domain.Filter
import com.velmelix.igallery.databinding.FragmentEditImageBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.igallery.framework.presentation.edit.adapter.FilterAdapter
import com.velmelix.igallery.framework.presentation.edit.menu.MenuCrop
import com.velmelix.igallery.framework.presentation.edit.menu.MenuEdit
import com.velmelix.igallery.util.PrefUtil
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.util.Locale

/**
 * PrefUtil comes in through the constructor and is read once in init to choose between the ad
 * setup and hiding the ad layout.
 */
class EditImageFragment(val prefUtil: PrefUtil) : BaseFragment<FragmentEditImageBinding>(FragmentEditImageBinding::inflate) {
    val requestCode = 42
    var nativeBannerAd: NativeBannerAd? = null
    var nativeAdLayout: NativeAdLayout? = null
    var adContainer: LinearLayout? = null
    var cropImageView: GestureCropImageView? = null
    var bitmap: Bitmap? = null
    var menuEdit = MenuEdit.FILTER
    var menuCrop = MenuCrop.CROP_ORIGINAL
    val filters = mutableListOf<Filter>()
    /**
     * Starts null, so code reading it must handle the case where no filter has been picked yet.
     */
    var filter: Filter? = null
    val transformListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {
            // The angle is shown with one decimal and a degree sign using the default locale. For
            // example, 12.345 shows as "12.3°", or "12,3°" where the comma is the decimal
            // separator.
            binding.tvRotationProgress.text = String.format(Locale.getDefault(), "%.1f\u00b0", currentAngle)
        }

        override fun onScale(currentScale: Float) {}

        override fun onLoadComplete() {
            // The crop view fades to full opacity over 300 ms, and the loading overlay turned on
            // in init is then turned off.
            binding.uCropView.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
            showLoading(false)
        }

        override fun onLoadFailure(e: Exception) {
            // Failure is only logged, so the loading overlay shown in init stays up.
            Log.e("TAG", "onLoadFailure: ${e.message}")
        }
    }
    /**
     * Assigned near the end of init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterFilter: FilterAdapter

    override fun init(view: View) {
        // Passing this as the owner ties the back callback to the fragment's lifecycle, and each
        // back press closes the editor after a delay.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            runDelayed { closeEditor() }
        }
        if (prefUtil.shouldShowAds()) {
            nativeBannerAd = NativeBannerAd(
                context,
                "YOUR_PLACEMENT_ID"
            )
            nativeBannerAd!!.buildLoadAdConfig()
                .withAdListener(EditBannerAdListener(this)).build()
        } else {
            binding.layoutAdsEdit.hide()
        }
        showLoading(true)
        initOnClick()
        // A click listener makes the overlay consume taps, so buttons beneath it cannot be pressed
        // while loading.
        binding.includeLoading.root.setOnClickListener(EmptyClickListener)
        binding.btnCancelEdit.setSafeClickListener { cancelEditAction() }
        binding.btnDoneEdit.setSafeClickListener { doneEditAction() }
        binding.btnCrop.setSafeClickListener { cropAction() }
        binding.btnFilter.setSafeClickListener { filterAction() }
        binding.btnRotate.setSafeClickListener { rotateAction() }
        binding.btnCancelRotation.setSafeClickListener { cancelRotationAction() }
        binding.btnRotate90.setSafeClickListener { rotate90Action() }
        cropImageView = binding.uCropView.cropImageView
        binding.uCropView.overlayView

        // The listener is attached before setImageUri so the load-complete callback is not missed.
        cropImageView?.setTransformImageListener(transformListener)

        // With no media, nothing is loaded and the loading overlay remains visible.
        getMediaActionViewModel().media?.let {
            val uri = Uri.fromFile(File(it.path))
            val dest =
                Uri.fromFile(File(activity?.cacheDir, "CATTI.png"))
            cropImageView?.setImageUri(uri, dest)
            Glide
                .with(context!!)
                .asBitmap()
                .load(it.path)
                .listener(EditBitmapRequestListener(this))
                .submit()

        }
        binding.btnCrop11.setSafeClickListener { cropRatio11Action() }
        binding.btnCrop32.setSafeClickListener { cropRatio32Action() }
        binding.btnCropOriginal.setSafeClickListener { cropOriginalAction() }
        binding.btnCrop34.setSafeClickListener { cropRatio34Action() }
        binding.btnCrop169.setSafeClickListener { cropRatio169Action() }
        binding.rotateScrollWheel.setScrollingListener(WheelScrollListener(this))
        // The click callback comes from filterClickAction(), so picking an item in the list runs
        // that action.
        adapterFilter = FilterAdapter(filterClickAction())
        try {
            binding.rcvFilter.run {
                layoutManager =
                    LinearLayoutManager(this@EditImageFragment.context, RecyclerView.HORIZONTAL, false)
                adapter = adapterFilter
            }
        } catch (_: Exception) {
        }
    }

    override fun subscribeObserver(view: View) {
    }

}
