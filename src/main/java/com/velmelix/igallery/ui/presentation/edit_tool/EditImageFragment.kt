/*
 * Sets up an image-editing screen with a crop view, a rotation wheel, crop-ratio buttons, a
 * horizontal filter list and an optional native banner ad. In setupViews, each button gets a
 * debounced handler that builds a fresh action object around this fragment and invokes it at once.
 * Those actions and the listeners share the fragment's public fields (cropImageView,
 * selectedFilter, menuEdit, menuCrop, filters, previewBitmap) as their common state. A loading
 * overlay is shown at setup and hidden only when the crop view reports that its image has loaded.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.ui.filter.ViewEffects

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import app.binding.ScreenMainBinding
import com.velmelix.igallery.model.domain.Filter
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.igallery.ui.presentation.edit_tool.adapter.FilterAdapter
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuCrop
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuEdit
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView.TransformImageListener
import app.ui.edit.NativeAdCallback
import app.gallery.util.setEditLoading
import app.gallery.util.showCancelChangeDialog
import app.gallery.util.updateEditToolIndicators
import app.ui.edit.CropWheelListener
import app.ui.edit.ImageLoadListener
import app.ui.edit.ClickNoOpListener
import app.ui.filter.PreferenceStore
import app.ui.filter.hide
import app.ui.filter.runThrottled
import app.ui.filter.setDebouncedClick
import java.io.File
import java.util.Locale

/**
 * prefUtil decides in setupViews whether the banner ad is requested or its layout is hidden.
 */
class EditImageFragment(
    @JvmField
    val prefUtil: PreferenceStore
) : BaseFragment<ScreenMainBinding>(ScreenMainBinding::inflate) {

    /**
     * Nothing in this class assigns previewBitmap, so it stays null unless other code sets it.
     */
    var previewBitmap: Bitmap? = null
    @JvmField
    var cropImageView: GestureCropImageView? = null

    @JvmField
    var nativeBannerAd: NativeBannerAd? = null
    var adsNativeLayout: NativeAdLayout? = null
    var adsContainer: LinearLayout? = null

    /**
     * Assigned only in setupViews, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterAdapter: FilterAdapter

    var selectedFilter: Filter? = null

    /**
     * Starts on FILTER and CROP_ORIGINAL; the menu and ratio actions receive this fragment and may
     * change these values.
     */
    var menuEdit = MenuEdit.FILTER

    var menuCrop = MenuCrop.CROP_ORIGINAL

    @JvmField
    val requestCode = 42


    /**
     * Starts empty; this class never adds to it.
     */
    val filters: MutableList<Filter> = mutableListOf()

    override fun setupViews(view: View) {
        val binding = binding
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this, true) {
            ViewEffects.runThrottled {
                showCancelChangeDialog()
            }
        }

        if (prefUtil.isLoadAd()) {
            nativeBannerAd = NativeBannerAd(
                context,
                "YOUR_PLACEMENT_ID"
            )

            val nativeAdListener = NativeAdCallback(this)

            nativeBannerAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build()
        } else {
            ViewEffects.hide(binding.layoutAdsEdit)
        }

        // The overlay stays visible until onLoadComplete, so it remains up if no media is selected
        // or if loading fails.
        setEditLoading(isLoading = true)

        updateEditToolIndicators()

        // The no-op click listener lets the overlay consume taps, so the buttons beneath it cannot
        // be pressed while loading.
        binding.includeLoading.root.setOnClickListener(ClickNoOpListener.instance)

        // Each click builds a new action instance and invokes it through its invoke operator, so
        // no action state carries over between clicks.
        ViewEffects.setDebouncedClick(binding.btnCancelEdit) {
            CancelChangeAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnDoneEdit) {
            ConfirmSaveDialogAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnCrop) {
            CropMenuAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnFilter) {
            FilterMenuAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnRotate) {
            RotationMenuAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnCancelRotation) {
            RotateLeftAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnRotate90) {
            Rotate90Action(this)()
        }

        // This must be assigned before the listener and image URIs are set below, since both go
        // through cropImageView.
        cropImageView = binding.uCropView.cropImageView
        binding.uCropView.overlayView

        cropImageView?.setTransformImageListener(transformListener)

        mediaActionViewModel.selectedMedia?.let {
            val fileuri = File(it.path)
            val uri = fileuri.toUri()
            val cacheDir = activity?.cacheDir
            // The output URI always points to the same file in the cache directory, so each edit
            // overwrites the previous result.
            val file = File(cacheDir, "CATTI.png")
            val uri1 = file.toUri()
            cropImageView?.let { it1 ->
                it1.setImageUri(uri, uri1)
            }
            // This is a separate bitmap load from the crop view's own load, and its result is
            // handed to ImageLoadListener.
            Glide.with(context!!).asBitmap().load(it.path).listener(
                ImageLoadListener(this@EditImageFragment)
            ).submit()
        }

        ViewEffects.setDebouncedClick(binding.btnCrop11) {
            CropRatio1x1Action(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnCrop32) {
            CropRatio3x2Action(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnCropOriginal) {
            CropRatioOriginalAction(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnCrop34) {
            CropRatio3x4Action(this)()
        }

        ViewEffects.setDebouncedClick(binding.btnCrop169) {
            CropRatio16x9Action(this)()
        }

        binding.rotateScrollWheel.setScrollingListener(CropWheelListener(this))

        // Taps on filter items are routed to FilterClickAction, which holds this fragment.
        filterAdapter = FilterAdapter(FilterClickAction(this))

        try {
            binding.rcvFilter.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rcvFilter.adapter = filterAdapter
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun setupListeners(view: View) {

    }


    private val transformListener = object : TransformImageListener {
        override fun onLoadFailure(e: Exception) {
            Log.e("TAG", "onLoadFailure: " + e.message)
        }

        override fun onScale(f: Float) {

        }

        // Formats the angle with one decimal, for example 12.345 becomes "12.3°", or "12,3°" in
        // locales that use a comma separator.
        override fun onRotate(f: Float) {
            binding.tvRotationProgress.text = String.format(Locale.getDefault(), "%.1f°", f)
        }

        override fun onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms as the loading overlay is cleared.
            binding.uCropView.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateInterpolator())
            setEditLoading(isLoading = false)
        }

    }
}
