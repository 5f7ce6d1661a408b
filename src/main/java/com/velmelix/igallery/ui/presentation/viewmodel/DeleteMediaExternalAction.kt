package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

/**
 * Runs the external delete through [deleteMedia] and hands the result to [onComplete].
 */
suspend fun MediaActionViewModel.deleteMediaExternalAction(
    media: Media,
    onComplete: (Media) -> Unit
) {
    // Suspends until the delete flow completes; onComplete fires per Success emission.
    deleteMedia.deleteMediaExternal(media).collect(
        DeleteMediaCollector(onComplete = onComplete)
    )
}
