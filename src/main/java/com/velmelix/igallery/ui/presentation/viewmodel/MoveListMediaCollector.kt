/*
 * Receives the results of moving a list of media and forwards each Resource.Success payload to
 * onComplete as a list of Media, dropping any other emitted value.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MoveListMediaCollector<T>(val onComplete:(List<Media>)->Unit):FlowCollector<T> {
    /**
     * Because withContext suspends, the flow cannot continue until onComplete has returned on the
     * main thread.
     */
    override suspend fun emit(value: T) {
        // Only successful results reach the callback, on the main thread
        when(value){
            is Resource.Success<*> -> withContext(Dispatchers.Main)  { onComplete(value.data as List<Media>) }
            else ->{}
        }
    }
}
