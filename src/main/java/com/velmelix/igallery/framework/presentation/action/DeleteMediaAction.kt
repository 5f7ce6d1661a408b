/*
 * Collects the single-media delete flow by id through a DeleteMediaCollector holding the callback.
 */
package com.velmelix.igallery.framework.presentation.action

internal suspend fun MediaActionViewModel.deleteMediaAction(
    idMedia: Int,
    onComplete: (Any) -> Unit
) {
    deleteMedia.deleteMedia(idMedia).collect(DeleteMediaCollector(onComplete))
}
