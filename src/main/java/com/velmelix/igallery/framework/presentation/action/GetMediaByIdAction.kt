/*
 * Looks up one media item by idMedia and passes the Media of each successful result to onComplete
 * on the main dispatcher.
 */
package com.velmelix.igallery.framework.presentation.action

import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.framework.domain.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

internal class GetMediaByIdAction(
    private val viewModel: MediaActionViewModel,
    private val idMedia: Int,
    private val onComplete: (Media) -> Unit
) {
    suspend fun run() {
        // If the flow emits no Success, onComplete is never called, and run still returns once the
        // flow ends.
        viewModel.getMediaById.getMediaById(idMedia).collect { result ->
            if (result is MediaResult.Success) {
                withContext(Dispatchers.Main) {
                    onComplete.invoke(result.data)
                }
            }
        }
    }
}
