/*
 * Unlocks one media item by id through deleteMedia's flow and hands each emitted Media, which may
 * be null, to onComplete on the collecting coroutine.
 */
package com.velmelix.igallery.framework.presentation.action

import com.velmelix.igallery.business.domain.Media
import kotlinx.coroutines.flow.collect

suspend fun MediaActionViewModel.unLockMedia(
    idMedia: Int,
    isOriginFolder: Boolean,
    isUpdateData: Boolean,
    onComplete: (m: Media?) -> Unit
) {
    deleteMedia.unLockMedia(
        idMedia = idMedia,
        isOriginFolder = isOriginFolder,
        isUpdateData = isUpdateData
    ).collect {
            onComplete(it)
    }
}
