/*
 * Handles the result of adding the media to the cached album. A non-null list replaces mediaList,
 * hides loading, and starts the system delete request for the media. A null list hides loading and
 * shows a failure toast instead.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.ext.ui.view.showToast
import com.velmelix.igallery.business.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * After the media was added to the "Recently deleted" album, requests its deletion from MediaStore.
 */
class PhotoVideoGalleryFragNewShowDeleteLet2(private val collection: ArrayList<Uri>, private val resolver: ContentResolver, private val media: Media, private val fragment: PhotoVideoGalleryFragNew) : Function1<List<Media>?, kotlin.Unit> {
    override fun invoke(p1: List<Media>?) {
        val listMedia = p1
        if (listMedia != null) {
            fragment.mediaList.clear()
            fragment.mediaList.addAll(listMedia)
            fragment.showLoading(false)
            // collection arrives empty from the delete action, so the request covers only this one
            // URI.
            collection.add(
                ContentUris.withAppendedId(
                    (if (media.isImage == 2) MediaStore.Images.Media.getContentUri("external") else MediaStore.Video.Media.getContentUri("external")), media.id
                )
            )
            val createDeleteReq = MediaStore.createDeleteRequest(
                resolver, collection
            )
            // The result arrives under request code 100, the same code Let1 uses.
            fragment.startIntentSenderForResult(createDeleteReq.intentSender, 100, null, 0, 0, 0, null)

        } else {
            // Any exception thrown while hiding loading or toasting is swallowed.
            runCatching {
                fragment.showLoading(false)
                fragment.hostContext?.showToast(R.string.import_failed_please_try_again_later)
            }
        }
    }
}
