/*
 * Album-pick callback: it stores the chosen album globally and asks the view model to add the
 * gallery media to that album. On success, it copies the returned media into the fragment's
 * selection and opens the system delete confirmation for the given URIs. On failure, it hides the
 * progress dialog and shows an import-failed toast.
 */
package com.velmelix.igallery.ui.presentation.main

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import com.velmelix.igallery.model.domain.Album
import com.velmelix.iphoto.photoios.iphonegallery.R

import app.ui.filter.AppState
import app.ui.filter.showToastResource

internal class InitListerAlbumSelected(
    private val fragment: MainFragment,
    private val resolver: ContentResolver,
    private val collection: ArrayList<Uri>,
) : (Album) -> Unit {
    override fun invoke(album: Album) {
        AppState.selectedAlbum = album
        fragment.loadJob =
            fragment.mediaActionViewModel.addListMedia(AppState.selectedAlbum!!.idAlbum, fragment.galleryMedia) {
                if (it != null) {
                    fragment.selectedMedia.clear()
                    fragment.selectedMedia.addAll(it)
                    Log.e("TAG", "addListMedia1: $it")
                    Log.e("TAG", "addListMedia1: ${fragment.selectedMedia}")
                    fragment.showProcessingDialog(false)
                    // createDeleteRequest needs Android 11 or later, and the user's answer comes
                    // back to the fragment under request code 199.
                    val pendingIntent = MediaStore.createDeleteRequest(resolver, collection)
                    fragment.startIntentSenderForResult(pendingIntent.intentSender, 199, null, 0, 0, 0, null)
                } else {
                    // runCatching drops any exception from hiding the dialog or showing the toast.
                    runCatching {
                        fragment.showProcessingDialog(false)
                        fragment.context?.let {
                            it.showToastResource(R.string.import_failed_please_try_again_later)
                        }
                    }
                }
            }
    }
}
