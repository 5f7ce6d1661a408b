package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

/**
 * Runs the injected [getMediaById] use case for [idMedia] and hands the result to [onComplete].
 */
suspend fun MediaActionViewModel.getMediaByIdAction(
    idMedia: Int,
    onComplete: (Media) -> Unit
) {
    // Returns only after the flow completes; onComplete runs once per Success emission.
    getMediaById.getMediaById(idMedia).collect(
        GetMediaByIdCollector(onComplete = onComplete)
    )
}
