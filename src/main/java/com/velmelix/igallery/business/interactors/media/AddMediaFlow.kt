/*
 * Adds one media to an album: emits loading, finds the matching media through mediaQuery, stores a
 * copy under idAlbum, updates the album's image or video count, cover and timestamp, then emits
 * Success with the stored row. A missing album and a failed lookup both emit the same ErrorState.
 */
package com.velmelix.igallery.business.interactors.media

import android.util.Log
import com.velmelix.igallery.business.domain.Media
import app.gallery.core.business.data.MediaResult
import app.gallery.core.business.interactors.media.MediaAdder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MediaAdder.addMediaFlow(
    idAlbum: Int,
    media: Media,
    collector: FlowCollector<MediaResult>
) {
    collector.emit(MediaResult.LoadingState<Media>())
    Log.d("addMedia", "Loading")
    val album = albumCache.getAlbum(idAlbum)
    if (album != null) {
        val foundMedia = mediaQuery.findMedia(media)
       if (foundMedia != null){
           foundMedia.timeAddToAlbum = System.currentTimeMillis()
           // The id is reset to 0 before insertion, and the new row is then taken as the highest
           // id that getLastMedia returns.
           foundMedia.id = 0
           foundMedia.idAlbum = idAlbum
           mediaCache.insertMedia(foundMedia)
           val newList = mediaCache.getLastMedia()
           // Newest stored media (highest id) comes first
           val sortedList = newList.sortedWith(AddMediaIdComparator())
           val newMedia = sortedList[0]
           // An isImage value of 2 adds to sizeImage; any other value adds to sizeVideo.
           if (newMedia.isImage == 2) {
               album.sizeImage = album.sizeImage + 1
           } else {
               album.sizeVideo = album.sizeVideo + 1
           }
           album.urlAlbum = foundMedia.path
           album.lastModified = System.currentTimeMillis()
           albumCache.updateAlbum(album)
           collector.emit(MediaResult.Success(newMedia))
       } else {
           runCatching { collector.emit(MediaResult.ErrorState(1,media)) }
       }

    } else {
        runCatching { collector.emit(MediaResult.ErrorState(1, media)) }
    }
}
