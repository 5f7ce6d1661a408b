/*
 * Receives the album created for "Recently deleted". On null it hides loading and shows a failure
 * toast. Otherwise it caches the album, adds the media to it, and replaces the fragment's
 * mediaList with the returned list. It then launches the system delete request for the media's
 * content URI with request code 100.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.ext.ui.view.showToast
import app.gallery.common.util.AppState
import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.business.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * Stores the created "Recently deleted" album, adds the media to it and then requests its deletion from MediaStore.
 */
class PhotoVideoGalleryFragNewShowDeleteLet1(private val collection: ArrayList<Uri>, private val resolver: ContentResolver, private val media: Media, private val fragment: PhotoVideoGalleryFragNew) : Function1<Album?, kotlin.Unit> {
    override fun invoke(p1: Album?) {
        val album = p1
        if (album == null) {
            // Any exception thrown while hiding loading or showing the toast is swallowed here.
            runCatching {
                fragment.showLoading(false)
                fragment.hostContext?.showToast(R.string.import_failed_please_try_again_later)
            }
            return
        }
        // Cached so the next delete goes to Let2 instead of creating the album again.
        AppState.album = album
        fragment.loadJob = fragment.mediaActionViewModel.addListMedia(
            AppState.album!!.idAlbum,
            arrayListOf(media)
        ) { listMedia ->
            if (listMedia != null) {
                // Replaces the list instead of appending to it.
                fragment.mediaList.clear()
                fragment.mediaList.addAll(listMedia)
                fragment.showLoading(false)
                // isImage equal to 2 selects the Images collection, and any other value selects
                // Video. For example, id 42 appends /42 to that collection's external URI.
                collection.add(
                    ContentUris.withAppendedId(
                        (if (media.isImage == 2) MediaStore.Images.Media.getContentUri("external") else MediaStore.Video.Media.getContentUri("external")), media.id
                    )
                )
                val createDeleteReq = MediaStore.createDeleteRequest(
                    resolver, collection
                )
                // The user's confirm or cancel returns to the fragment's result handling under
                // request code 100.
                fragment.startIntentSenderForResult(createDeleteReq.intentSender, 100, null, 0, 0, 0, null)

            } else {
                runCatching {
                    fragment.showLoading(false)
                    fragment.hostContext?.showToast(R.string.import_failed_please_try_again_later)
                }
            }
        }
    }
}
