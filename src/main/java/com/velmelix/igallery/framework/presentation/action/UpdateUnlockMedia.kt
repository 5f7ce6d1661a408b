/*
 * Unlocks one media file through deleteMedia.unlockMediaFile with its album, id, destination
 * choice and delete flag, then passes the Boolean result to onComplete on the main thread.
 */
package com.velmelix.igallery.framework.presentation.action

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaActionViewModel.updateUnlockMedia(
    context: Context,
    idAlbum: Int,
    idMedia: Int,
    isOriginFolder: Boolean,
    isDeleteFileUnlock: Boolean,
    onComplete: (Boolean) -> Unit
) {
    deleteMedia.unlockMediaFile(context, idAlbum, idMedia, isOriginFolder, isDeleteFileUnlock).let { result ->
        // UI operations
        withContext(Dispatchers.Main) {
            onComplete.invoke(result)
        }
    }
}
