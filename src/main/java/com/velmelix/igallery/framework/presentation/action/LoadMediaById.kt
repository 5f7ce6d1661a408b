/*
 * Collects the flow returned for the given media id and hands each Success result's data to the
 * callback on the main thread.
 */
package com.velmelix.igallery.framework.presentation.action

import gallery.app.core.domain.state.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun MediaActionViewModel.loadMediaById(idMedia: Int, onComplete: (Any?) -> Unit) {
    getMediaById.getMediaById(idMedia).collect(object : FlowCollector<MediaResult<*>?> {
        override suspend fun emit(value: MediaResult<*>?) {
            // Null values and any non-Success result are dropped silently.
            if (value is MediaResult.Success) {
                withContext(Dispatchers.Main) {
                    onComplete.invoke(value.data)
                }
            }
        }
    })
}
