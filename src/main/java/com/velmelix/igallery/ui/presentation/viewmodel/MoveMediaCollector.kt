/*
 * Forwards each Resource.Success from a single-media move to onComplete as one Media and skips
 * other values.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MoveMediaCollector<T>(val onComplete:(Media)->Unit):FlowCollector<T> {
    /**
     * Emission blocks the flow until onComplete returns, so a slow callback delays any later
     * result.
     */
    override suspend fun emit(value: T) {
        // Only successful results reach the callback, on the main thread
        when(value){
            is Resource.Success<*> -> withContext(Dispatchers.Main)  { onComplete(value.data as Media) }
            else ->{}
        }
    }
}
