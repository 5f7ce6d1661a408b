/*
 * Moves the given media into an album by id and reports each Success result's data to the callback
 * on the main thread.
 */
package com.velmelix.igallery.framework.presentation.action

import gallery.app.core.domain.state.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun MediaActionViewModel.moveListMediaToAlbum(media: List<Media>, idAlbum: Int, onComplete: (Any?) -> Unit) {
    moveMedia.moveListMedia(media, idAlbum).collect(object : FlowCollector<MediaResult<*>?> {
        override suspend fun emit(value: MediaResult<*>?) {
            if (value is MediaResult.Success) {
                // The callback runs on the main thread, where it may touch UI; collection then
                // continues on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    onComplete.invoke(value.data)
                }
            }
        }
    })
}
