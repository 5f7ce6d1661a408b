/*
 * Collects the media flow for an album id and hands each Success result's data to the callback on
 * the main thread.
 */
package com.velmelix.igallery.framework.presentation.action

import gallery.app.core.domain.state.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The callback fires once per Success emission, so it may run several times or never.
 */
suspend fun MediaActionViewModel.loadMediaByIdAlbum(idAlbum: Int, onComplete: (Any?) -> Unit) {
    getMediaByIdAlbum.getMediaByIdAlbum(idAlbum).collect(object : FlowCollector<MediaResult<*>?> {
        override suspend fun emit(value: MediaResult<*>?) {
            if (value is MediaResult.Success) {
                withContext(Dispatchers.Main) {
                    onComplete.invoke(value.data)
                }
            }
        }
    })
}
