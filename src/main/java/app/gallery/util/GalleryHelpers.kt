package app.gallery.util

import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.filter.hide
import app.ui.filter.show
import app.ui.filter.spin
import com.facebook.ads.NativeBannerAd
import com.velmelix.igallery.ui.presentation.edit_tool.BackPressPopAction
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment
import com.velmelix.igallery.ui.presentation.edit_tool.OnBackPressEmptyAction
import com.velmelix.igallery.ui.presentation.edit_tool.SaveImageErrorNegativeAction
import com.velmelix.igallery.ui.presentation.edit_tool.SaveImageErrorPositiveAction
import com.velmelix.igallery.ui.presentation.edit_tool.SavedImageCropCallback
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuCrop
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuEdit
import com.velmelix.igallery.utils.showDialogConfirm
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.yalantis.ucrop.view.CropImageView

// ---- Edit image screen (EditImageFragment, edit_tool/*, app/ui/edit/*) ----

/** Shows the edit screen's loading overlay with its icon turning, or hides it. */
fun EditImageFragment.setEditLoading(isLoading: Boolean) {
    val loading = binding?.includeLoading ?: return
    if (isLoading) {
        loading.root.show()
        loading.ivIconEdit.spin()
    } else {
        loading.root.hide()
        loading.ivIconEdit.clearAnimation()
    }
}

/** Asks whether to leave the editor without saving; yes pops the editor, no stays. */
fun EditImageFragment.showCancelChangeDialog() {
    context?.showDialogConfirm(
        getString(R.string.cancel_change),
        "",
        OnBackPressEmptyAction,
        BackPressPopAction(this)
    )
}

/** Shows the panel of the tool in menuEdit and tints its tab. */
fun EditImageFragment.updateEditToolIndicators() {
    val binding = binding ?: return
    val tools = listOf(
        Triple(MenuEdit.FILTER, binding.btnFilter, binding.layoutFilter),
        Triple(MenuEdit.CROP, binding.btnCrop, binding.layoutCrop),
        Triple(MenuEdit.ROTATION, binding.btnRotate, binding.layoutRotate)
    )
    for ((menu, button, panel) in tools) {
        if (menu == menuEdit) {
            panel.show()
            button.setColorFilter(ContextCompat.getColor(button.context, R.color.main_color))
        } else {
            panel.hide()
            button.setColorFilter(ContextCompat.getColor(button.context, R.color.color_text_blur))
        }
    }
}

/** Applies the ratio in menuCrop to the crop view and tints its button. */
fun EditImageFragment.updateAspectRatioSelection() {
    val binding = binding ?: return
    val ratios = listOf(
        Triple(MenuCrop.CROP_ORIGINAL, binding.btnCropOriginal, CropImageView.SOURCE_IMAGE_ASPECT_RATIO),
        Triple(MenuCrop.CROP_1_1, binding.btnCrop11, 1f),
        Triple(MenuCrop.CROP_3_2, binding.btnCrop32, 3f / 2f),
        Triple(MenuCrop.CROP_3_4, binding.btnCrop34, 3f / 4f),
        Triple(MenuCrop.CROP_16_9, binding.btnCrop169, 16f / 9f)
    )
    for ((menu, button, ratio) in ratios) {
        if (menu == menuCrop) {
            cropImageView?.setTargetAspectRatio(ratio)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.main_color))
        } else {
            button.setTextColor(ContextCompat.getColor(button.context, R.color.text_dark))
        }
    }
}

/**
 * Crops and turns the image on the crop view into its output file; SavedImageCropCallback then
 * reapplies the filter and saves the PNG.
 */
fun EditImageFragment.saveEditedImage() {
    setEditLoading(true)
    cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, SavedImageCropCallback(this))
}

/** Hides the loading overlay and tells the user the image could not be saved. */
fun showSaveImageError(fragment: EditImageFragment) {
    fragment.setEditLoading(false)
    fragment.context?.showDialogConfirm(
        fragment.getString(R.string.save_image_error),
        "",
        SaveImageErrorNegativeAction,
        SaveImageErrorPositiveAction
    )
}

/** Binds a loaded native banner into the edit screen's ad view. */
fun EditImageFragment.loadEditNativeBannerAd(nativeBannerAd: NativeBannerAd) {
    val binding = binding ?: return
    nativeBannerAd.unregisterView()
    binding.nativeAdTitle.text = nativeBannerAd.advertiserName
    binding.nativeAdCta.text = nativeBannerAd.adCallToAction
    binding.nativeAdCta.visibility =
        if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
    binding.llAdsEdit.show()
    nativeBannerAd.registerViewForInteraction(
        binding.nativeAdView, null, listOf(binding.nativeAdTitle, binding.nativeAdCta)
    )
}

// ---- end of the edit image screen ----
