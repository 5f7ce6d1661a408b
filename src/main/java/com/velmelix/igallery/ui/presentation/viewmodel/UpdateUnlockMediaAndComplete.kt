/*
 * Runs the unlock update for one media item in an album through deleteMedia and passes its Boolean
 * result to onComplete on the main dispatcher once the call returns.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaActionViewModel.updateUnlockMediaAndComplete(
    context: Context,
    idAlbum: Int,
    idMedia: Int,
    isOriginFolder: Boolean,
    isDeleteFileUnlock: Boolean,
    onComplete: (Boolean) -> Unit
) {
    val checkDelete = deleteMedia.updateUnlockMedia(context, idAlbum, idMedia, isOriginFolder, isDeleteFileUnlock)

    withContext(Dispatchers.Main) {
        onComplete(checkDelete)
    }
}
