/*
 * Flow collector that deletes the captured media's file once an unlock flow reports success.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import app.ui.filter.MediaFileUtils
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

class ScanUnlockedMediaEmitter (

    private val viewModel: MediaActionViewModel,
    private val media: Media

) : FlowCollector<Resource<Media>> {
    override suspend fun emit(value: Resource<Media>) {
        if (value is Resource.Success) {
            // This runs for each Success emission; any other Resource value leaves the file
            // untouched.
            MediaFileUtils.deleteMediaFile(viewModel.application, media.path)
        }
    }
}
