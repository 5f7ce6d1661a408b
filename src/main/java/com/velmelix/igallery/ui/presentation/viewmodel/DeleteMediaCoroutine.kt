/*
 * Deletes media idMedia by collecting the deleteMedia flow until it ends; DeleteMediaCollector
 * passes each success to onComplete.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import com.velmelix.igallery.model.domain.Media

class DeleteMediaCoroutine(
    private val viewModel: MediaActionViewModel,
    private val idMedia: Int,
    private val onComplete: (Media) -> Unit
) {
    suspend fun execute() {
        viewModel.deleteMedia.deleteMedia(idMedia).collect(DeleteMediaCollector(onComplete))
    }
}
