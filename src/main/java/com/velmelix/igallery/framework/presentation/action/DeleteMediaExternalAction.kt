/*
 * Collects the deleteMediaExternal flow for one media item and passes the Media of each successful
 * result to onComplete on the main dispatcher, ignoring every other result.
 */
package com.velmelix.igallery.framework.presentation.action

import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.framework.domain.MediaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

internal class DeleteMediaExternalAction(
    private val viewModel: MediaActionViewModel,
    private val media: Media,
    private val onComplete: (Media) -> Unit
) {
    suspend fun run() {
        // run suspends until the flow ends, and onComplete runs once for each Success emitted.
        viewModel.deleteMedia.deleteMediaExternal(media).collect { result ->
            if (result is MediaResult.Success) {
                withContext(Dispatchers.Main) {
                    onComplete.invoke(result.data)
                }
            }
        }
    }
}
