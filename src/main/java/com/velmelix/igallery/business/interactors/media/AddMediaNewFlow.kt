/*
 * Stores the given media in an album without a mediaQuery lookup: emits loading, inserts it under
 * idAlbum with id 0, reads the newest stored row back, updates the album's counts, cover and
 * timestamp, then emits Success with that row. A missing album emits ErrorState instead.
 */
package com.velmelix.igallery.business.interactors.media

import com.velmelix.igallery.business.domain.Media
import app.gallery.core.business.data.MediaResult
import app.gallery.core.business.interactors.media.MediaAdder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MediaAdder.addMediaNewFlow(
    idAlbum: Int,
    media: Media,
    collector: FlowCollector<MediaResult>,
) {
    collector.emit(MediaResult.LoadingState<Media>())
    val album = albumCache.getAlbum(idAlbum)
    val listNew = arrayListOf<Media>()
    if (album != null) {
        // The passed media object itself is changed, so the caller sees the new timestamp, the
        // zero id and the new album.
        media.timeAddToAlbum = System.currentTimeMillis()
        media.id = 0
        media.idAlbum = idAlbum
        mediaCache.insertMedia(media)
        val newList = mediaCache.getLastMedia()
        // Newest stored media (highest id) comes first
        val sortedList = newList.sortedWith(AddMediaNewIdComparator())
        val newMedia = sortedList[0]
        if (newMedia.isImage == 2) {
            album.sizeImage = album.sizeImage + 1
        } else {
            album.sizeVideo = album.sizeVideo + 1
        }
        listNew.add(media)
        album.urlAlbum = media.path
        album.lastModified = System.currentTimeMillis()
        albumCache.updateAlbum(album)
        collector.emit(MediaResult.Success(newMedia))
    } else {
        runCatching { collector.emit(MediaResult.ErrorState(1,media)) }

    }
}
