/*
 * Flips a media's favorite flag and saves it, updating the stored row when getMediaById finds one
 * and inserting the media otherwise, then emits Success.
 */
package com.velmelix.igallery.business.interactors.media

import com.velmelix.igallery.business.domain.Media
import app.gallery.core.business.data.MediaResult
import app.gallery.core.business.interactors.media.MediaAdder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MediaAdder.setMediaFavoriteFlow(
    media: Media,
    collector: FlowCollector<MediaResult>
) {
    collector.emit(MediaResult.LoadingState<Media>())
    val isFavorite = mediaCache.getMediaById(media.id)
    // Toggle the favorite flag
    val checkFavorite = if (media.isFavorite == 0) {
        1
    } else 0
    media.isFavorite = checkFavorite
    if (isFavorite != null){
        mediaCache.updateMedia(media)
    }else
        mediaCache.insertMedia(media)
    collector.emit(MediaResult.Success(media))
}
