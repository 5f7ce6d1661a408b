package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

/**
 * Runs the injected [getAllMedia] use case and hands the result to [onComplete].
 */
suspend fun MediaActionViewModel.getAllMediaAction(onComplete: (List<Media>) -> Unit) {
    // Suspends until the flow completes; each Success emission calls onComplete.
    getAllMedia.getAllMedia().collect(
        GetAllMediaCollector(onComplete = onComplete)
    )
}
