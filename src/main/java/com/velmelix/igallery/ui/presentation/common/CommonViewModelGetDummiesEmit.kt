package com.velmelix.igallery.ui.presentation.common

import com.velmelix.igallery.model.domain.Dummy
import app.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// LiveData must be set on the main thread.
suspend fun CommonViewModel.emitDummies(dataState: Resource<List<Dummy>>) =
    withContext(Dispatchers.Main) { updateDummies(dataState) }
