/*
 * Handles an album pick: it stores the album as current, starts loading its media through the view
 * model and keeps the returned job on the fragment so it can be cancelled. A non-null result
 * replaces the selection, hides loading and launches a delete request for the constructor's URI
 * collection; a null result hides loading and shows a failure message.
 */
package com.velmelix.igallery.framework.presentation.main

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.gallery.shared.state.AppState
import com.velmelix.igallery.business.domain.Album
import com.velmelix.iphoto.photoios.iphonegallery.R
import h.h.a.d.a

internal class AlbumSelectedHandler(private val resolver: ContentResolver, private val collection: ArrayList<Uri>,
                                    private val frag: MainFrag) : (Album) -> Unit {
    override fun invoke(e: Album) {
        AppState.currentAlbum = e
        frag.job = frag.mediaActionViewModel.addListMedia(AppState.currentAlbum!!.idAlbum, frag.mediaList) { listMedia ->
            if (listMedia != null) {
                frag.selectedMedia.clear()
                frag.selectedMedia.addAll(listMedia)
                Log.e("TAG", "addListMedia1: $listMedia");
                Log.e("TAG", "addListMedia1: ${frag.selectedMedia}");
                showLoadingView(frag, false);
                // MediaStore.createDeleteRequest exists only from API 30, so this path needs
                // Android 11 or later.
                val editPendingIntent = MediaStore.createDeleteRequest(resolver, collection);
                frag.startIntentSenderForResult(editPendingIntent.intentSender, 199,
                        null, 0, 0, 0, null);

            } else {
                try {
                    showLoadingView(frag, false);
                    frag.context?.let { a.J1(it, R.string.import_failed_please_try_again_later) };
                } catch (t: Throwable) {
                }
            };
        }
    }

}
