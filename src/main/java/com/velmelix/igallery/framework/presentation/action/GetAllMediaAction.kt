/*
 * Loads all media through the getAllMedia flow and delivers each successful list to onComplete on
 * the main dispatcher, skipping any non-success result.
 */
package com.velmelix.igallery.framework.presentation.action

import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.framework.domain.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

internal class GetAllMediaAction(
    private val viewModel: MediaActionViewModel,
    private val onComplete: (List<Media>) -> Unit
) {
    suspend fun run() {
        viewModel.getAllMedia.getAllMedia().collect { result ->
            if (result is MediaResult.Success) {
                // Collection pauses until the callback returns, so emissions are handed over one
                // at a time.
                withContext(Dispatchers.Main) {
                    onComplete.invoke(result.data)
                }
            }
        }
    }
}
