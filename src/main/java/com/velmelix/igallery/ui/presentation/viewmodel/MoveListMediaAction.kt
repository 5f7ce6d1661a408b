/*
 * Moves the given Media into album idAlbum via viewModel.moveMedia, handing results to onComplete
 * through MoveListMediaCollector.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

class MoveListMediaAction(val viewModel: MediaActionViewModel,
                      val media: List<Media>,
                      val idAlbum: Int,
                      val onComplete:(List<Media>)->Unit
) {
        /**
         * Suspends until the flow completes; onComplete runs once for each success emitted.
         */
        suspend fun run() {
                viewModel.moveMedia.moveListMedia(media, idAlbum).collect(MoveListMediaCollector(onComplete))
        }
}
