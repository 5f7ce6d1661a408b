/*
 * Deletes the media selected in MainFragment, whose selection is held in frag.galleryMedia. Before
 * anything is removed, the selection is added to an album through
 * mediaActionViewModel.addListMedia. The album is AppState.selectedAlbum, or the "Recently
 * deleted" album looked up by name when that is null. On Android R and later, a successful add
 * launches a system MediaStore delete request for the files' content URIs. On older versions, a
 * bottom confirmation dialog gates the work, and the fragment's lists, adapter and count are
 * updated in code. showProcessingDialog is turned on before the asynchronous work starts and
 * turned off in its callbacks.
 */
package com.velmelix.igallery.ui.presentation.main

import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.utils.showBottomDialogDelete
import app.ui.filter.AppState
import app.ui.filter.showToast
import app.ui.filter.showToastResource

class InitListerDeleteAction(private val frag: MainFragment) : Function0<Unit> {
    override fun invoke() {
        // MediaStore.createDeleteRequest exists only from Android R, so only this branch can ask
        // the system to delete the files with the user's consent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only IntentSender.SendIntentException is caught here, so any other exception from
            // this block propagates to the caller.
            try {
                val act = frag.activity
                // When the fragment is detached from its activity, nothing is deleted and no
                // dialog is shown.
                if (act != null) {
                    val application = act.application
                    val contentResolver = application.contentResolver
                    // Each selected id is appended to the external Images or Video collection, by its
                    // type, giving the content URIs the system delete request needs.
                    val uriList = ArrayList<Uri>()
                    for (i in frag.galleryMedia) {
                        val uri = i.contentUri()
                        uriList.add(uri)
                    }
                    // The dialog is shown before the asynchronous work, and both outcomes of the
                    // addListMedia callback below hide it again.
                    frag.showProcessingDialog(true)
                    // With no current album, the "Recently deleted" album is looked up first, and
                    // InitListerAlbumSelected receives the URIs to finish the delete.
                    if (AppState.selectedAlbum == null){
                        frag.albumActionViewModel.getAlbumByName("Recently deleted", InitListerAlbumSelected(frag, contentResolver, uriList))

                    }
                    else{
                        // The selection is added to the current album first, and a null result
                        // means that step failed, so no system delete request is made.
                        frag.loadJob = frag.mediaActionViewModel.addListMedia(
                            AppState.selectedAlbum!!.idAlbum,
                            frag.galleryMedia
                        ) {
                            if (it != null) {
                                // selectedMedia is replaced, not merged, with the list the view
                                // model returned.
                                frag.selectedMedia.clear()
                                frag.selectedMedia.addAll(it)
                                Log.e("TAG", "addListMedia1: $it")
                                Log.e("TAG", "addListMedia: ${frag.selectedMedia}")
                                frag.showProcessingDialog(false)
                                // The system shows its own confirmation, and request code 199
                                // identifies this request when the outcome comes back to the
                                // fragment.
                                val pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
                                frag.startIntentSenderForResult(
                                    pendingIntent.intentSender, 199, null, 0, 0, 0, null
                                )
                            } else {
                                frag.apply {
                                    try {
                                        frag.showProcessingDialog(false)
                                        // The toast appears only if the fragment still has a
                                        // context.
                                        context?.let { it1 ->
                                            it1.showToastResource(R.string.import_failed_please_try_again_later)
                                        }
                                    } catch (e: Throwable) {
                                        Result.failure<Unit>(e)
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
            val context = frag.context
            if (context != null) {
                // This is the number shown in the confirmation dialog, so three selected items
                // give "3".
                val count = frag.galleryMedia.size.toString()
                // This runs only after the user confirms in the bottom dialog.
                val onOkDelete: () -> Unit =
                    {
                        frag.showProcessingDialog(true)
                        if (AppState.selectedAlbum == null){
                            frag.albumActionViewModel.getAlbumByName("Recently deleted") {album ->
                                AppState.selectedAlbum =album

                                frag.loadJob = frag.mediaActionViewModel.addListMedia(
                                    AppState.selectedAlbum!!.idAlbum,
                                    frag.galleryMedia
                                ) {
                                    if (it != null) {
                                        // filter builds a separate list, so removing from
                                        // mediaItems here does not change the collection being
                                        // iterated. For example, five items with two selected
                                        // leave three.
                                        for (media in frag.mediaItems.filter { it.isSelected }
                                            .toList()) {
                                            frag.mediaItems.remove(media)
                                        }
                                        // A full refresh follows the removals, because the removed
                                        // rows may be spread across the list.
                                        frag.mediaAdapter?.apply {
                                            this.notifyDataSetChanged()
                                        }
                                        // Clearing the selection before updateSelectedCount makes
                                        // the count read zero.
                                        frag.galleryMedia.clear()
                                        frag.updateSelectedCount()
                                        frag.context?.let { it1 ->
                                                it1.showToast(frag.getString(R.string.delete_successfully))
                                        }
                                        frag.showProcessingDialog(false)
                                    } else {
                                        frag.apply {
                                            try {
                                            } catch (e: Throwable) {
                                                Result.failure<Unit>(e)
                                            }
                                        }

                                    }
                                }
                            }

                        }
                        else{
                        frag.loadJob = frag.mediaActionViewModel.addListMedia(
                            AppState.selectedAlbum!!.idAlbum,
                            frag.galleryMedia
                        ) {
                            if (it != null) {
                               Log.e("TAG", "initLister: $it")
                               // When an album was already set, deleteSelectedMedia handles the list
                               // and UI updates.
                               frag.deleteSelectedMedia()
                            } else {
                                frag.apply {
                                    try {
                                        frag.showProcessingDialog(false)
                                        frag.context?.let { it1 ->
                                            it1.showToastResource(R.string.import_failed_please_try_again_later)
                                        }
                                    } catch (e: Throwable) {
                                        Result.failure<Unit>(e)
                                    }
                                }
                            }
                        }
                    }
                    }
                // Cancelling leaves the selection and all lists unchanged.
                val onCancelDelete: () -> Unit = {
                }
                // Nothing is deleted until the user confirms in this dialog.
                context.showBottomDialogDelete(count, onOkDelete, onCancelDelete)
            }
        }
    }
}
