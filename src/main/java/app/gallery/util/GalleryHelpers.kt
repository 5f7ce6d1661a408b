package app.gallery.util

import android.Manifest
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.filter.AppState
import app.ui.filter.PermissionListener
import app.ui.filter.hide
import app.ui.filter.show
import com.karumi.dexter.Dexter
import com.velmelix.igallery.ui.presentation.main.CheckJalroNexCallback
import com.velmelix.igallery.ui.presentation.main.MainFragment
import com.velmelix.igallery.ui.presentation.main.RequestPermissionDeniedAction
import com.velmelix.igallery.ui.presentation.main.RequestPermissionGrantedAction
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.startUpdateTime
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.launch

// --- Main screen: MainFragment and ui/presentation/main (tabs, permission, Recently deleted) ---

/**
 * Shows the page of the bottom tab named tab ("Gallery", "Favorite", "Album" or "Setting"), hides
 * the other three and tints the tab's icon and title.
 */
fun MainFragment.applyMainTab(tab: String) {
    val context = context ?: return
    selectedTab = tab
    val selected = ContextCompat.getColor(context, R.color.main_color)
    val normal = ContextCompat.getColor(context, R.color.color_text_blur)
    binding!!.apply {
        listOf(
            Triple("Gallery", frGallery.root, icGallery to tvGallery),
            Triple("Favorite", frFavorite, icFavorite to tvFavorite),
            Triple("Album", frAlbum, icAlbum to tvAlbum),
            Triple("Setting", frSetting, icSetting to tvSetting),
        ).forEach { (name, page, button) ->
            if (name == tab) page.show() else page.hide()
            button.first.setColorFilter(if (name == tab) selected else normal)
            button.second.setTextColor(if (name == tab) selected else normal)
        }
    }
}

/** Storage permission granted: the tabs work and the no-permission panel goes away. */
fun MainFragment.enableMainButtons() {
    binding!!.apply {
        rlNoPermission.hide()
        listOf(btnGallery, btnFavorite, btnAlbum, btnSetting).forEach { it.isEnabled = true }
    }
}

/** Storage permission missing: the tabs are off and the no-permission panel asks for it. */
fun MainFragment.disableMainButtons() {
    binding!!.apply {
        rlNoPermission.show()
        listOf(btnGallery, btnFavorite, btnAlbum, btnSetting).forEach { it.isEnabled = false }
    }
}

/** Asks for the storage permissions; the answer turns the main buttons on or off. */
fun MainFragment.requestStoragePermission() {
    val context = context ?: return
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
    val album = AppState.selectedAlbum ?: return
    mediaActionViewModel.getMediaByIdAlbum(album.idAlbum, CheckJalroNexCallback(this))
}

// --- Video player: PreviewVideoFragment, PreviewVideoGalleryFragment ---
// Playing starts the time-label updates (startUpdateTime) in the fragment's job; pausing stops
// them. The play/pause icon follows the player's isPlaying through the player listeners.

fun playVideo(fragment: PreviewVideoFragment) {
    fragment.player?.play()
    fragment.job?.cancel()
    fragment.job = fragment.lifecycleScope.launch { fragment.startUpdateTime() }
}

fun pauseVideo(fragment: PreviewVideoFragment) {
    fragment.player?.pause()
    fragment.job?.cancel()
}

fun playVideoGallery(fragment: PreviewVideoGalleryFragment) {
    fragment.player?.play()
    fragment.job?.cancel()
    fragment.job = fragment.lifecycleScope.launch { fragment.startUpdateTime() }
}

fun pauseVideoGallery(fragment: PreviewVideoGalleryFragment) {
    fragment.player?.pause()
    fragment.job?.cancel()
}
