package com.velmelix.igallery.framework.presentation.main

import android.content.ContentUris
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.util.showBottomDialogDelete
import app.gallery.data.state.AppState
import app.common.ui.ext.showToast

/**
 * Deletes the selected media. On Android 11+ the system asks for consent; on older versions the
 * app's own dialog confirms first.
 */
class InitListerDeleteAction(private val frag: MainFrag) : Function0<Unit> {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val act = frag.activity
                if (act != null) {
                    val application = act.application
                    val contentResolver = application.contentResolver
                    // Each selected id is appended to the external Images collection, giving the
                    // content URIs the system delete request needs.
                    val uriList = ArrayList<Uri>()
                    for (i in frag.mediaList) {
                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i.id)
                        uriList.add(uri)
                    }
                    // The loading view stays up until a callback below hides it.
                    showLoadingView(frag, true)
                    // With no current album, the "Recently deleted" album is looked up first, and
                    // DeleteRecentlyDeletedCallback receives the URIs to finish the delete.
                    if (AppState.currentAlbum == null){
                        frag.albumActionViewModel.getMediaByAlbumName("Recently deleted",callback = DeleteRecentlyDeletedCallback(contentResolver, uriList, this))

                    }
                    else{
                        // Items are copied into the current album before anything is deleted. A
                        // null result means the copy failed, so no delete request is made.
                        frag.job = frag.mediaActionViewModel.addListMedia(
                            AppState.currentAlbum!!.idAlbum,
                            frag.mediaList
                        ) {
                            if (it != null) {
                                frag.selectedMedia.clear()
                                frag.selectedMedia.addAll(it)
                                Log.e("TAG", "addListMedia1: $it")
                                Log.e("TAG", "addListMedia: ${frag.selectedMedia}")
                                showLoadingView(frag, false)
                                // The system shows its own confirmation. The outcome comes back to
                                // the fragment with request code 199.
                                val pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
                                frag.startIntentSenderForResult(
                                    pendingIntent.intentSender, 199, null, 0, 0, 0, null
                                )
                            } else {
                                frag.apply {
                                    try {
                                        showLoadingView(frag, false)
                                        context?.let { it1 ->
                                            it1.showToast(R.string.import_failed_please_try_again_later)
                                        }
                                    } catch (e: Throwable) {
                                        Result.failure(e)
                                    }
                                }

                            }
                        }
                    }
                }

            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            // Before Android 11 no system consent step exists, so the user confirms the count in a
            // bottom dialog.
            val context = frag.context
            if (context != null) {
                val count = frag.mediaList.size.toString()
                val onOkDelete: () -> Unit =
                    {
                        showLoadingView(frag, true)
                        if (AppState.currentAlbum == null){
                            // The fetched album is stored in AppState, so later deletes skip this
                            // lookup.
                            frag.albumActionViewModel.getMediaByAlbumName("Recently deleted",callback = {album ->
                                AppState.currentAlbum =album

                                frag.job = frag.mediaActionViewModel.addListMedia(
                                    AppState.currentAlbum!!.idAlbum,
                                    frag.mediaList
                                ) {
                                    if (it != null) {
                                        // filter returns a separate list, so removing from
                                        // galleryMedia inside this loop is allowed.
                                        for (media in frag.galleryMedia.filter { it.isSelected }
                                            .toList()) {
                                            frag.galleryMedia.remove(media)
                                        }
                                        frag.mediaAdapter?.apply {
                                            this.notifyDataSetChanged()
                                        }
                                        // Clearing mediaList resets the selection count before
                                        // refreshSelectionUi runs.
                                        frag.mediaList.clear()
                                        refreshSelectionUi(frag)
                                        frag.context?.let { it1 ->
                                                it1.showToast(frag.getString(R.string.delete_successfully))
                                        }
                                        showLoadingView(frag, false)
                                    } else {
                                        frag.apply {
                                            try {
                                            } catch (e: Throwable) {
                                                Result.failure(e)
                                            }
                                        }

                                    }
                                }
                            })

                        }
                        else{
                        frag.job = frag.mediaActionViewModel.addListMedia(
                            AppState.currentAlbum!!.idAlbum,
                            frag.mediaList
                        ) {
                            if (it != null) {
                               Log.e("TAG", "initLister: $it")
                               // When an album was already set, onDeleteSuccess handles the list
                               // and UI updates.
                               frag.onDeleteSuccess()
                            } else {
                                frag.apply {
                                    try {
                                        showLoadingView(frag, false)
                                        frag.context?.let { it1 ->
                                            it1.showToast(R.string.import_failed_please_try_again_later)
                                        }
                                    } catch (e: Throwable) {
                                        Result.failure(e)
                                    }
                                }
                            }
                        }
                    }
                    }
                // Cancelling leaves the selection and the lists as they are.
                val onCancelDelete: () -> Unit = {
                }
                context.showBottomDialogDelete(count, onOkDelete, onCancelDelete)
            }
        }
    }
}
