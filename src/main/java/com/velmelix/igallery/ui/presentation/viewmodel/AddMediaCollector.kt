/*
 * Collects a flow of Resource<Media>. Any value that is not Resource.Success is ignored, and each
 * success passes its Media to onComplete after switching to the main dispatcher.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddMediaCollector(
    private val onComplete: (Media) -> Unit
) : FlowCollector<Resource<Media>> {
    override suspend fun emit(value: Resource<Media>) {
        if (value is Resource.Success) {
            withContext(Dispatchers.Main) {
                onComplete(value.data)
            }
        }
    }
}
