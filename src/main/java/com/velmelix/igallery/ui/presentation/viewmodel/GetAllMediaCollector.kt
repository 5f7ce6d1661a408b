package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow collector that invokes [onComplete] on the main thread with the result of a successful get-all operation.
 */
internal class GetAllMediaCollector(
    private val onComplete: (List<Media>) -> Unit
) : FlowCollector<Resource<List<Media>>> {

    override suspend fun emit(value: Resource<List<Media>>) {
        // Only Success reaches onComplete; other emissions are ignored, so failure never calls
        // back.
        if (value is Resource.Success) {
            // Main thread lets the callback update UI.
            withContext(Dispatchers.Main) {
                onComplete(value.data)
            }
        }
    }
}
