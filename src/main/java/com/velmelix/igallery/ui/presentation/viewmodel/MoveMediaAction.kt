/*
 * Moves one media item, by id, into album idAlbum through viewModel.moveMedia and reports each
 * successful result to onComplete via MoveMediaCollector.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

class MoveMediaAction(val viewModel: MediaActionViewModel,
                      val idMedia: Int,
                      val idAlbum: Int,
                      val onComplete:(Media)->Unit
) {
        suspend fun run() {
                viewModel.moveMedia.moveMedia(idMedia, idAlbum).collect(MoveMediaCollector(onComplete))
        }
}
