/*
 * Result callback for adding media. A non-null list replaces the fragment's selection and launches
 * the system request to delete the URIs in collection, whose answer arrives under request code
 * 199. Null means failure, so the progress dialog is hidden and an import-failed toast is shown.
 */
package com.velmelix.igallery.ui.presentation.main

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import com.velmelix.igallery.model.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

import app.ui.filter.showToastResource

internal class InitListerAlbumSelectedAlt(
    private val fragment: MainFragment,
    private val resolver: ContentResolver,
    private val collection: ArrayList<Uri>,
) : (List<Media>?) -> Unit {
    override fun invoke(it: List<Media>?) {
        if (it != null) {
            fragment.selectedMedia.clear()
            fragment.selectedMedia.addAll(it)
            Log.e("TAG", "addListMedia1: $it")
            Log.e("TAG", "addListMedia: ${fragment.selectedMedia}")
            fragment.showProcessingDialog(false)
            val pendingIntent = MediaStore.createDeleteRequest(resolver, collection)
            fragment.startIntentSenderForResult(pendingIntent.intentSender, 199, null, 0, 0, 0, null)
        } else {
            // Any exception while hiding the dialog or toasting is dropped, and a missing context
            // skips the toast.
            runCatching {
                fragment.showProcessingDialog(false)
                fragment.context?.let {
                    it.showToastResource(R.string.import_failed_please_try_again_later)
                }
            }
        }
    }
}
