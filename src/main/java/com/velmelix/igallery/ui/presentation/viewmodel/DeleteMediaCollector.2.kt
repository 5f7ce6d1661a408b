package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow collector that invokes [onComplete] on the main thread with the result of a successful delete operation.
 */
internal class DeleteMediaCollector(
    private val onComplete: (Media) -> Unit
) : FlowCollector<Resource<Media>> {

    override suspend fun emit(value: Resource<Media>) {
        // Non-success emissions are dropped, so onComplete never hears of failure.
        if (value is Resource.Success) {
            // The callback runs on Main, so it may touch UI state.
            withContext(Dispatchers.Main) {
                onComplete(value.data)
            }
        }
    }
}
