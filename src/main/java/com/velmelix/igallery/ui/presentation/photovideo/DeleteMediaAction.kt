/*
 * Moves the item at the pager's current position into an album as its delete step, and
 * AppState.selectedAlbum picks the route. With no selected album, albumActionViewModel creates a
 * "Recently deleted" album with DeleteAlbumSelectedCallback. Otherwise mediaActionViewModel adds
 * the item to the selected album. On API 30 and later this starts at once with loading shown;
 * earlier versions make the same choice from the dialog's confirm through deleteToRecentlyDeleted,
 * with other callback types.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.net.toUri
import app.ui.filter.AppState
import com.velmelix.igallery.utils.showDialogDelete

/**
 * Deletes the media at the pager's current position. From API 30 the media goes through an album
 * step; older versions show a confirmation dialog instead, whose confirm runs
 * deleteToRecentlyDeleted.
 */
class DeleteMediaAction(
    private val fragment: PhotoVideoGalleryFragNew
): () -> Unit{

    override fun invoke() {
        fragment.also { f ->
            f.logEvent("View${f.mediaTypeLabel}_Delete_tap")
            f.logEvent("View${f.mediaTypeLabel}_Delete_Dia_show")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // A null result ends the tap here, before loading is shown.
                    val media = f.photoVideoAdapter.getMedia(f.currentPosition)
                    media?.let {

                        // Starts empty and is handed to the callback in whichever branch runs.
                        val writeRequestLauncherUri = arrayListOf<Uri>()

                        val activity = f.activity
                        if (activity != null) {

                            val contentResolver = activity.application.contentResolver
                            Log.e("TAG", "showDelete: ${media.uri}")
                            Log.e("TAG", "showDelete: ${media.path}")
                            Log.e("TAG", "showDelete: ${media.uri.toUri()}")
                            Log.e("TAG", "showDelete: ${media.path.toUri()}")
                            // Nothing in this class turns loading off again.
                            f.showLoading(true)

                            // Without a selected album the media goes to a "Recently deleted" album first
                            val selectAlbum = AppState.selectedAlbum
                            if (selectAlbum == null) {
                                f.albumActionViewModel.addAlbum(
                                    "Recently deleted",
                                    DeleteAlbumSelectedCallback(f,media, writeRequestLauncherUri,contentResolver ),
                                )
                            } else {
                                // The single item is wrapped in a list for addListMedia, and the
                                // returned job is kept in the fragment's loadJob.
                                f.loadJob = f.mediaActionViewModel.addListMedia(selectAlbum.idAlbum, arrayListOf(media), DeleteResultCallback(f,writeRequestLauncherUri, media, contentResolver))
                            }

                        }

                    }
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                // showDialogDelete takes the "no" action first, then the "yes" action.
                f.context?.let { it.showDialogDelete(LogDeleteCancelAction(f)) { deleteToRecentlyDeleted() } }
            }
        }
    }

    /**
     * Reads the current position and AppState.selectedAlbum when the user confirms, not when the
     * dialog opened.
     */
    private fun deleteToRecentlyDeleted() {
        fragment.photoVideoAdapter.getMedia(fragment.currentPosition)?.let {
            if (AppState.selectedAlbum == null) {
                fragment.albumActionViewModel
                    .addAlbum(
                        "Recently deleted",
                        AlbumSelectedForDelete(fragment, it)
                    )
            } else {
                fragment.mediaActionViewModel
                    .addMedia(
                        AppState.selectedAlbum!!.idAlbum,
                        it,
                        DeletePendingMediaHandler(fragment)
                    )
            }
        }
    }
}
