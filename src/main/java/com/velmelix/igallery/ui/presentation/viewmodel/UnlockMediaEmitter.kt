/*
 * Flow collector that passes the data of each successful unlock result to a callback on the main
 * dispatcher.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UnlockMediaEmitter (
    private val onComplete: (Media?) -> Unit
) : FlowCollector<Resource<Media>> {
    override suspend fun emit(value: Resource<Media>) {
        if (value is Resource.Success) {
            // The switch makes the callback run on the main thread whatever dispatcher collects
            // the flow, and non-success values are dropped.
            withContext(Dispatchers.Main) {
                onComplete(value.data)
            }
        }
    }
}
