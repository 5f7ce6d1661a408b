/*
 * Unlocks one media item by id and reports successful results to the caller.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

suspend fun MediaActionViewModel.unlockMediaAndComplete(
    idMedia : Int,
    isOriginFolder: Boolean,
    isUpdateData : Boolean,
    onComplete: (Media?) -> Unit
) {
    val flow = deleteMedia.unLockMedia(idMedia, isOriginFolder, isUpdateData)
    // This suspends until the flow completes, and the emitter runs callbacks on the main thread.
    flow.collect(UnlockMediaEmitter(onComplete))
}
