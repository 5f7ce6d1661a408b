/*
 * Deletes the media at the fragment's current position after logging the tap and dialog-show
 * events. On API 30 and above it shows loading and adds the media to the "Recently deleted" album.
 * If AppState.album is still null, it first creates that album through
 * PhotoVideoGalleryFragNewShowDeleteLet1; otherwise PhotoVideoGalleryFragNewShowDeleteLet2 handles
 * the add result. Both callbacks receive the same empty URI list and the content resolver, and use
 * them to ask MediaStore for deletion. Below API 30 it shows the delete dialog instead.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.util.Log
import app.gallery.common.util.AppState
import com.velmelix.igallery.util.DialogUtils

/**
 * Delete action for the current media: on Android 11+ the media is moved to the
 * "Recently deleted" album and a MediaStore delete request follows, otherwise the delete dialog is shown.
 */
class PhotoVideoGalleryFragNewInitAction3(private val fragment: PhotoVideoGalleryFragNew) : () -> kotlin.Unit {
    override fun invoke() {
        fragment.logEvent("View" + fragment.mediaType + "_Delete_tap")
        fragment.logEvent("View" + fragment.mediaType + "_Delete_Dia_show")
        // MediaStore.createDeleteRequest, which both callbacks use, exists only from API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // With no media at this position nothing happens after the two log calls, and
                // loading is never shown.
                val media = fragment.mediaAdapter.getMediaAt(fragment.currentPosition)
                if (media != null) {
                    val act = fragment.activity
                    if (act != null) {
                        val resolver = act.application.contentResolver
                        // Starts empty; the callback adds exactly one content URI to it before
                        // building the delete request.
                        val collection = ArrayList<Uri>()
                        Log.e("TAG", "showDelete: " + media.uri)
                        Log.e("TAG", "showDelete: " + media.path)
                        Log.e("TAG", "showDelete: " + Uri.parse(media.uri))
                        Log.e("TAG", "showDelete: " + Uri.parse(media.path))
                        // Both callbacks hide loading again, on success and on failure.
                        fragment.showLoading(true)
                        // Let1 stores the album it creates in AppState.album, so later deletes
                        // skip creation and take the else branch.
                        if (AppState.album == null) {
                            fragment.albumActionViewModel.createAlbum(
                                "Recently deleted",
                                PhotoVideoGalleryFragNewShowDeleteLet1(collection, resolver, media, fragment)
                            )
                        } else {
                            // Stored so the cancel action and back press can cancel the add while
                            // it runs.
                            fragment.loadJob = fragment.mediaActionViewModel.addListMedia(
                                AppState.album!!.idAlbum,
                                arrayListOf(media),
                                PhotoVideoGalleryFragNewShowDeleteLet2(collection, resolver, media, fragment)
                            )
                        }
                    }
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            // If hostContext is null, no dialog is shown and the tap only logs events.
            val context = fragment.hostContext
            if (context != null) {
                DialogUtils.showDialogDelete(
                    context,
                    PhotoVideoGalleryFragNewShowDelete2(fragment),
                    PhotoVideoGalleryFragNewShowDelete3(fragment)
                )
            }
        }
    }
}
