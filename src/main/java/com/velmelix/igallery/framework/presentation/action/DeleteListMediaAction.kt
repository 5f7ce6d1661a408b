/*
 * Suspends while the list-deletion flow is collected, and each result goes to a
 * DeleteListMediaCollector holding the callback.
 */
package com.velmelix.igallery.framework.presentation.action

import com.velmelix.igallery.business.domain.Media

internal suspend fun MediaActionViewModel.deleteListMediaAction(
    listMedia: List<Media>,
    onComplete: (Any) -> Unit
) {
    deleteMedia.deleteListMedia(listMedia).collect(DeleteListMediaCollector(onComplete))
}
