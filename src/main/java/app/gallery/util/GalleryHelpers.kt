package app.gallery.util

import android.view.View
import app.gallery.main.ToJalroNexAction
import app.ui.filter.AppState
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.iphoto.photoios.iphonegallery.R

// ---- Albums tab (AlbumGalleryFragment): the media grid of a folder or of the Photos / Videos /
// Hidden rows, and the "Recently deleted" row ----

/**
 * Opens (true) or closes (false) the media grid; AppState.isDetailOpened tells the back handler
 * that a back press only closes it.
 */
fun setFragmentFlag(fragment: AlbumGalleryFragment, isOpen: Boolean) {
    AppState.isDetailOpened = isOpen
    fragment.binding!!.rcvMediaGallery.visibility = if (isOpen) View.VISIBLE else View.GONE
}

/** Shows the media of the chosen folder (selectedFolder) in the media grid and opens it. */
fun refreshAlbumFolderList(fragment: AlbumGalleryFragment) {
    val folder = fragment.selectedFolder ?: return
    fragment.albumMedia.clear()
    fragment.albumMedia.addAll(fragment.allMedia.filter { it.idFolder == folder.id })
    fragment.mediaAdapter?.notifyDataSetChanged()
    setFragmentFlag(fragment, true)
}

/**
 * Row [type]: 0 photos, 1 videos, 2 hidden, 3 "Recently deleted" (its own screen, for the album
 * AlbumObserver stored in AppState.selectedAlbum).
 */
fun AlbumGalleryFragment.openAlbumType(type: Int) {
    if (type == 3) {
        AppState.selectedAlbum?.let { safeNavigate(R.id.mainFragment, ToJalroNexAction(it.idAlbum)) }
        return
    }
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
