/*
 * Collects the add-media flow for one album through an AddMediaCollector that receives the
 * callback.
 */
package com.velmelix.igallery.framework.presentation.action

import com.velmelix.igallery.business.domain.Media

internal suspend fun MediaActionViewModel.addMediaAction(
    idAlbum: Int,
    media: Media,
    onComplete: (Any) -> Unit
) {
    addMedia.addMedia(idAlbum, media).collect(AddMediaCollector(onComplete))
}
