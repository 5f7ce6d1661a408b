/*
 * Passes each successful delete result's value to the callback on the main dispatcher and ignores
 * all other results.
 */
package com.velmelix.igallery.framework.presentation.action

import app.gallery.core.business.state.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class DeleteMediaCollector(private val onComplete: (Any) -> Unit) : FlowCollector<MediaResult> {
    override suspend fun emit(value: MediaResult) {
        if (value is MediaResult.Success) {
            // Switching to Main lets the callback touch the UI, and emit suspends until the
            // callback returns.
            withContext(Dispatchers.Main) {
                onComplete(value.value)
            }
        }
    }
}
