/*
 * Collects a flow of Resource<List<Media>>, skipping every value that is not Resource.Success.
 * Each success hands the whole list to onComplete on the main dispatcher, so the callback may run
 * more than once.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DeleteListMediaCollector(
    private val onComplete: (List<Media>) -> Unit
) : FlowCollector<Resource<List<Media>>> {
    override suspend fun emit(value: Resource<List<Media>>) {
        if (value is Resource.Success) {
            withContext(Dispatchers.Main) {
                onComplete(value.data)
            }
        }
    }
}
