package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the album's media from [resource] to [onComplete] on the main thread.
 */
internal suspend fun notifyMediaAlbum(
    resource: Resource<List<Media>>,
    onComplete: (List<Media>) -> Unit
) {
    // No Success check: resource.data is passed for every state; suspends until onComplete
    // returns.
    withContext(Dispatchers.Main) {
        onComplete(resource.data)
    }
}
