/*
 * Groups screen helpers as top-level and extension functions for the main tabs, the video players,
 * the Recently deleted list and its viewer, the Albums tab and the image editor. Most work
 * directly on a fragment's binding with the show, hide and spin helpers, and return early when the
 * binding or context is gone. Shared state lives outside the fragments: AppState holds the
 * selected album and the Albums tab's detail flag, and shared fields of ChildrenDeleteAdapter hold
 * the Recently deleted selection. Longer work goes through view models, with callback objects that
 * finish the job, such as CheckJalroNexCallback, moveMediaCallback and SavedImageCropCallback.
 */
package app.gallery.util

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.gallery.main.ToJalroNexAction
import app.jalronex.children.ChildrenDeleteAdapter
import app.ui.filter.AppState
import app.ui.filter.PermissionListener
import app.ui.filter.hide
import app.ui.filter.show
import app.ui.filter.spin
import com.facebook.ads.NativeBannerAd
import com.karumi.dexter.Dexter
import com.velmelix.igallery.ui.presentation.delete_fragment.JalroNexFragment
import com.velmelix.igallery.ui.presentation.delete_fragment.moveMediaCallback
import com.velmelix.igallery.ui.presentation.edit_tool.BackPressPopAction
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment
import com.velmelix.igallery.ui.presentation.edit_tool.OnBackPressEmptyAction
import com.velmelix.igallery.ui.presentation.edit_tool.SaveImageErrorNegativeAction
import com.velmelix.igallery.ui.presentation.edit_tool.SaveImageErrorPositiveAction
import com.velmelix.igallery.ui.presentation.edit_tool.SavedImageCropCallback
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuCrop
import com.velmelix.igallery.ui.presentation.edit_tool.menu.MenuEdit
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.ui.presentation.main.CheckJalroNexCallback
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.main.RequestPermissionDeniedAction
import com.velmelix.igallery.ui.presentation.main.RequestPermissionGrantedAction
import com.velmelix.igallery.ui.presentation.photovideo.BackPressedHandler
import com.velmelix.igallery.ui.presentation.photovideo.MoveMediaLogger
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.startUpdateTime
import com.velmelix.igallery.utils.showDialogConfirm
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.yalantis.ucrop.view.CropImageView
import kotlinx.coroutines.launch

// --- Main screen: MainFragment and ui/presentation/main (tabs, permission, Recently deleted) ---

/**
 * Shows the page of the bottom tab named tab ("Gallery", "Favorite", "Album" or "Setting"), hides
 * the other three and tints the tab's icon and title.
 */
fun MainFragment.applyMainTab(tab: String) {
    // A detached fragment returns before selectedTab changes, so the stored tab and the visible
    // page stay in step.
    val context = context ?: return
    selectedTab = tab
    val selected = ContextCompat.getColor(context, R.color.main_color)
    val normal = ContextCompat.getColor(context, R.color.color_text_blur)
    binding.apply {
        // Each entry pairs a tab name with its page and its icon-and-title pair. For example,
        // "Album" shows frAlbum and hides frGallery.root, frFavorite and frSetting. A string
        // matching none of the four names hides every page and leaves every button in the normal
        // colour.
        listOf(
            Triple("Gallery", frGallery.root, icGallery to tvGallery),
            Triple("Favorite", frFavorite, icFavorite to tvFavorite),
            Triple("Album", frAlbum, icAlbum to tvAlbum),
            Triple("Setting", frSetting, icSetting to tvSetting),
        ).forEach { (name, page, button) ->
            if (name == tab) page.show() else page.hide()
            // first is the icon, tinted with a colour filter; second is the title, whose text
            // colour changes.
            button.first.setColorFilter(if (name == tab) selected else normal)
            button.second.setTextColor(if (name == tab) selected else normal)
        }
    }
}

/** Storage permission granted: the tabs work and the no-permission panel goes away. */
fun MainFragment.enableMainButtons() {
    binding.apply {
        rlNoPermission.hide()
        // Disabled buttons ignore clicks, so no tab can be opened until this runs.
        listOf(btnGallery, btnFavorite, btnAlbum, btnSetting).forEach { it.isEnabled = true }
    }
}

/** Storage permission missing: the tabs are off and the no-permission panel asks for it. */
fun MainFragment.disableMainButtons() {
    binding.apply {
        rlNoPermission.show()
        listOf(btnGallery, btnFavorite, btnAlbum, btnSetting).forEach { it.isEnabled = false }
    }
}

/** Asks for the storage permissions; the answer turns the main buttons on or off. */
fun MainFragment.requestStoragePermission() {
    // A detached fragment makes no request, and the buttons keep their current state.
    val context = context ?: return
    // Both permissions are asked for in one request. PermissionListener runs the granted action
    // only when both were granted and the denied action otherwise; no rationale is shown.
    Dexter.withContext(context)
        .withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        .withListener(
            PermissionListener(RequestPermissionGrantedAction(this), RequestPermissionDeniedAction(this))
        )
        .check()
}

/**
 * Reads the "Recently deleted" album (AppState.selectedAlbum) and lets CheckJalroNexCallback purge
 * the items kept there for more than 30 days.
 */
fun MainFragment.checkJalroNex() {
    // With no Recently deleted album stored yet, nothing is looked up or purged.
    val album = AppState.selectedAlbum ?: return
    // The view model looks up the media of that album id and hands them to CheckJalroNexCallback,
    // which holds this fragment.
    mediaActionViewModel.getMediaByIdAlbum(album.idAlbum, CheckJalroNexCallback(this))
}

// --- Video player: PreviewVideoFragment, PreviewVideoGalleryFragment ---
// Playing starts the time-label updates (startUpdateTime) in the fragment's job; pausing stops
// them. The play/pause icon follows the player's isPlaying through the player listeners.

fun playVideo(fragment: PreviewVideoFragment) {
    fragment.player?.play()
    // Any earlier update job is cancelled before a new one starts, so only one loop updates the
    // time label.
    fragment.job?.cancel()
    // The job runs in the fragment's lifecycleScope, so it also stops when the fragment is
    // destroyed.
    fragment.job = fragment.lifecycleScope.launch { fragment.startUpdateTime() }
}

/**
 * player may be null; the time updates are still cancelled in that case.
 */
fun pauseVideo(fragment: PreviewVideoFragment) {
    fragment.player?.pause()
    fragment.job?.cancel()
}

/**
 * Same play sequence as playVideo, for the gallery preview fragment and its own player and job.
 */
fun playVideoGallery(fragment: PreviewVideoGalleryFragment) {
    fragment.player?.play()
    fragment.job?.cancel()
    fragment.job = fragment.lifecycleScope.launch { fragment.startUpdateTime() }
}

/**
 * Same pause sequence as pauseVideo, for the gallery preview fragment.
 */
fun pauseVideoGallery(fragment: PreviewVideoGalleryFragment) {
    fragment.player?.pause()
    fragment.job?.cancel()
}

// --- Recently deleted (JalroNexFragment) and its item viewer (PhotoVideoFragment) ---

/**
 * Clears the selection shared by every ChildrenDeleteAdapter, leaves the selection mode and hides
 * the bottom bar.
 */
fun resetJalroNexSelection(fragment: JalroNexFragment) {
    ChildrenDeleteAdapter.selectedMedia.clear()
    ChildrenDeleteAdapter.selectedDates.clear()
    ChildrenDeleteAdapter.isSelectionMode = false
    // binding is null once the view is destroyed; then only the shared selection state is reset.
    fragment.binding?.includedBottomBar?.view?.hide()
    // Rebinds every row so each row is drawn against the now-empty selection.
    fragment.parentAdapter.notifyDataSetChanged()
}

/**
 * Shows the loading panel with its spinning icon, or hides it.
 */
fun setJalroNexLoading(fragment: JalroNexFragment, isLoading: Boolean) {
    // Does nothing once the view binding is gone.
    val loading = fragment.binding?.includeLoading ?: return
    if (isLoading) {
        loading.root.visibility = View.VISIBLE
        loading.ivIcon.spin()
    } else {
        loading.root.visibility = View.GONE
        // clearAnimation stops the rotation that spin started in the other branch.
        loading.ivIcon.clearAnimation()
    }
}

/** Hides the album guide. */
fun JalroNexFragment.hideJalroNexGuide() {
    binding?.guideAlbum?.hide()
}

/** Hides the restore (unlock) guide. */
fun JalroNexFragment.hideJalroNexGuide3() {
    binding?.guideUnlock?.hide()
}

/**
 * Moves the selected media into the album idAlbum; moveMediaCallback then clears the selection and
 * lists the album again.
 */
fun moveSelectedMedia(fragment: JalroNexFragment, idAlbum: Int) {
    // values.toList() copies the map's current values, so clearing the selection later does not
    // change the list being moved. An empty selection passes an empty list.
    fragment.mediaActionViewModel.moveListMedia(
        ChildrenDeleteAdapter.selectedMedia.values.toList(),
        idAlbum,
        moveMediaCallback(fragment)
    )
}

/**
 * Shows the loading panel with its spinning icon, or hides it.
 */
fun PhotoVideoFragment.setPhotoVideoLoading(isLoading: Boolean) {
    // Does nothing once the view binding is gone; otherwise it follows the same show-and-spin or
    // hide-and-stop pattern as the other loading panels.
    val loading = binding?.includeLoading ?: return
    if (isLoading) {
        loading.root.visibility = View.VISIBLE
        loading.ivIcon.spin()
    } else {
        loading.root.visibility = View.GONE
        loading.ivIcon.clearAnimation()
    }
}

/** System back runs BackPressedHandler while the viewer's view exists. */
fun PhotoVideoFragment.registerBackPressHandler() {
    // Tied to viewLifecycleOwner, so the callback is removed with the view; true registers it
    // enabled. Each call adds another callback, and the one added last is asked first.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, BackPressedHandler(this))
}

/**
 * Moves the media shown in the pager into the album whose id MoveActionHandler stored in
 * currentPosition.
 */
fun PhotoVideoFragment.moveCurrentMedia() {
    // getMedia may give null for a position without an item; then nothing is moved.
    photoVideoAdapter.getMedia(selectedPosition)?.let {
        // The media is identified by its id, and MoveMediaLogger receives the result of the move.
        mediaActionViewModel.moveMedia(it.id, currentPosition, MoveMediaLogger)
    }
}

// ---- Albums tab (AlbumGalleryFragment): the media grid of a folder or of the Photos / Videos /
// Hidden rows, and the "Recently deleted" row ----

/**
 * Opens (true) or closes (false) the media grid; AppState.isDetailOpened tells the back handler
 * that a back press only closes it.
 */
fun setFragmentFlag(fragment: AlbumGalleryFragment, isOpen: Boolean) {
    // The flag and the grid's visibility change together, so back handling matches what is on
    // screen.
    AppState.isDetailOpened = isOpen
    fragment.binding.rcvMediaGallery.visibility = if (isOpen) View.VISIBLE else View.GONE
}

/** Shows the media of the chosen folder (selectedFolder) in the media grid and opens it. */
fun refreshAlbumFolderList(fragment: AlbumGalleryFragment) {
    // With no folder chosen, the grid and its contents stay as they are.
    val folder = fragment.selectedFolder ?: return
    fragment.albumMedia.clear()
    // Keeps media whose idFolder equals the folder's id. For example, folder id 7 keeps only media
    // with idFolder 7; no match still opens an empty grid.
    fragment.albumMedia.addAll(fragment.allMedia.filter { it.idFolder == folder.id })
    fragment.mediaAdapter?.notifyDataSetChanged()
    setFragmentFlag(fragment, true)
}

/**
 * Row [type]: 0 photos, 1 videos, 2 hidden, 3 "Recently deleted" (its own screen, for the album
 * AlbumObserver stored in AppState.selectedAlbum).
 */
fun AlbumGalleryFragment.openAlbumType(type: Int) {
    // Recently deleted opens its own screen and leaves the grid, selectedPosition and
    // AppState.isDetailOpened untouched. With no selectedAlbum, nothing happens at all.
    if (type == 3) {
        // Navigation goes from R.id.mainFragment, and ToJalroNexAction carries the album's id.
        AppState.selectedAlbum?.let { safeNavigate(R.id.mainFragment, ToJalroNexAction(it.idAlbum)) }
        return
    }
    // Records the row type that is showing in the grid.
    selectedPosition = type
    albumMedia.clear()
    albumMedia.addAll(
        when (type) {
            0 -> photoMedia
            1 -> videoMedia
            else -> allMedia.filter { it.isHide }
        }
    )
    mediaAdapter?.notifyDataSetChanged()
    setFragmentFlag(this, true)
}

// ---- Edit image screen (EditImageFragment, edit_tool/*, app/ui/edit/*) ----

/** Shows the edit screen's loading overlay with its icon turning, or hides it. */
fun EditImageFragment.setEditLoading(isLoading: Boolean) {
    // Does nothing once the view binding is gone.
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
    // No dialog appears if the fragment has no context.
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
    // When menuEdit matches one of the three tools, exactly that panel shows and its tab is
    // tinted. Any other value hides all three panels.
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
    // Ratios are width over height: 3/2 gives 1.5, 3/4 gives 0.75 and 16/9 about 1.78.
    // CROP_ORIGINAL passes uCrop's SOURCE_IMAGE_ASPECT_RATIO so that the image keeps its own
    // ratio.
    val ratios = listOf(
        Triple(MenuCrop.CROP_ORIGINAL, binding.btnCropOriginal, CropImageView.SOURCE_IMAGE_ASPECT_RATIO),
        Triple(MenuCrop.CROP_1_1, binding.btnCrop11, 1f),
        Triple(MenuCrop.CROP_3_2, binding.btnCrop32, 3f / 2f),
        Triple(MenuCrop.CROP_3_4, binding.btnCrop34, 3f / 4f),
        Triple(MenuCrop.CROP_16_9, binding.btnCrop169, 16f / 9f)
    )
    for ((menu, button, ratio) in ratios) {
        if (menu == menuCrop) {
            // The ratio is applied only for the matching entry. If cropImageView is null, the
            // button is still tinted.
            cropImageView?.setTargetAspectRatio(ratio)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.main_color))
        } else {
            button.setTextColor(ContextCompat.getColor(button.context, R.color.text_light))
        }
    }
}

/**
 * Crops and turns the image on the crop view into its output file; SavedImageCropCallback then
 * reapplies the filter and saves the PNG.
 */
fun EditImageFragment.saveEditedImage() {
    // The overlay shows before cropping starts and stays until setEditLoading(false) runs, as it
    // does in showSaveImageError.
    setEditLoading(true)
    // PNG is lossless, so Bitmap compression ignores the quality of 100.
    cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, SavedImageCropCallback(this))
}

/** Hides the loading overlay and tells the user the image could not be saved. */
fun showSaveImageError(fragment: EditImageFragment) {
    // The overlay is hidden before the dialog opens, so the loader is not left running behind it.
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
    // Unregistering first drops the views registered by an earlier call before this ad's views are
    // registered.
    nativeBannerAd.unregisterView()
    binding.nativeAdTitle.text = nativeBannerAd.advertiserName
    binding.nativeAdCta.text = nativeBannerAd.adCallToAction
    binding.nativeAdCta.visibility =
        if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
    binding.llAdsEdit.show()
    // No icon view is registered because the second argument is null, and the list limits ad
    // clicks to the title and the call-to-action button.
    nativeBannerAd.registerViewForInteraction(
        binding.nativeAdView, null, listOf(binding.nativeAdTitle, binding.nativeAdCta)
    )
}

// ---- end of the edit image screen ----
