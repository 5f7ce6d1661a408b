package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow collector that invokes [onComplete] on the main thread with the result of a successful get-by-id operation.
 */
internal class GetMediaByIdCollector(
    private val onComplete: (Media) -> Unit
) : FlowCollector<Resource<Media>> {

    override suspend fun emit(value: Resource<Media>) {
        // Any other emission is skipped, so onComplete may never run.
        if (value is Resource.Success) {
            // The callback runs on Main for UI updates.
            withContext(Dispatchers.Main) {
                onComplete(value.data)
            }
        }
    }
}
