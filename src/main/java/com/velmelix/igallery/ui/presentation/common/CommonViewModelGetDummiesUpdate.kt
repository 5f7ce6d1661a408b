/*
 * Publishes a Resource to dummies; callers must already be on the main thread.
 */
package com.velmelix.igallery.ui.presentation.common

import com.velmelix.igallery.model.domain.Dummy
import app.data.resource.Resource

suspend fun CommonViewModel.updateDummies(dataState: Resource<List<Dummy>>){
    dummies.value = dataState
}
