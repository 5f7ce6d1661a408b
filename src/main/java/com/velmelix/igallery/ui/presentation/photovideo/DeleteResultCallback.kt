/*
 * Handles the result of adding one media to an album before deletion. A non-null list replaces the
 * fragment's mediaList, then the media's URI joins the shared collection and the system delete
 * prompt opens for every URI gathered so far. A null list hides loading and shows a failure toast.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import app.ui.filter.showToastResource
import com.velmelix.igallery.model.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

internal class DeleteResultCallback(
    private val fragment: PhotoVideoGalleryFragNew,
    private val collection: ArrayList<Uri>,
    private val media: Media,
    private val resolver: ContentResolver
) : (List<Media>?) -> Unit {
    override fun invoke(list: List<Media>?) {
        list?.let {
            fragment.mediaList.clear()
            fragment.mediaList.addAll(it)
            fragment.showLoading(false)
            // The URI is built from media.id under the external images or video collection, by
            // the media's type.
            collection.add(this@DeleteResultCallback.media.contentUri())
            // createDeleteRequest exists from API 30. The user's answer returns to the fragment
            // under request code 100.
            val startIntentSenderForResult =
                MediaStore.createDeleteRequest(resolver, collection)
            fragment.startIntentSenderForResult(
                startIntentSenderForResult.intentSender,
                100,
                null,
                0,
                0,
                0,
                null
            )
        } ?: runCatching {
            // runCatching keeps any exception in this failure branch from escaping.
            val noPos = PhotoVideoGalleryFragNew.NONE_POSITION
            fragment.showLoading(false)
            fragment.context?.run {
                showToastResource(R.string.import_failed_please_try_again_later)
            }
        }
    }
}
