package com.velmelix.igallery.ui.presentation.photovideo

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import app.ui.filter.showToastResource
import com.velmelix.igallery.model.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

internal class DeleteRequestResultCallback(
    private val fragment: PhotoVideoGalleryFragNew,
    private val collection: ArrayList<Uri>,
    private val mediaMastter: Media,
    private val resolver: ContentResolver
) : (List<Media>?) -> Unit {
    override fun invoke(list: List<Media>?) {
        // On success the list replaces mediaList, then the system delete prompt opens for this
        // media.
        list?.let {
            fragment.mediaList.clear()
            fragment.mediaList.addAll(it)
            fragment.showLoading(false)
            // The URI comes from mediaMastter.id under the external images or video collection.
            collection.add(mediaMastter.contentUri())
            val intentSender =
                MediaStore.createDeleteRequest(resolver, collection).intentSender
            // Request code 100 identifies the result in the fragment.
            fragment.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null)
        } ?: runCatching {
            val noPos = PhotoVideoGalleryFragNew.NONE_POSITION
            // A null list hides loading and shows a failure toast; runCatching swallows errors.
            fragment.showLoading(false)
            fragment.context?.run {
                showToastResource(R.string.import_failed_please_try_again_later)
            }
        }
    }
}
