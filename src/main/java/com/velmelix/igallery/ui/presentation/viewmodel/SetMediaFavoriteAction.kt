/*
 * Sets media as favorite through viewModel.addMedia, passing each successful result to onComplete
 * via SetMediaFavoriteCollector; run suspends until the flow ends.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

class SetMediaFavoriteAction(val viewModel: MediaActionViewModel,
                      val media: Media,
                      val onComplete:(Media)->Unit
) {
        suspend fun run() {
                viewModel.addMedia.setMediaFavorite(media).collect(SetMediaFavoriteCollector(onComplete))
        }
}
