/*
 * Adds a batch of media to an album and reports through the collector: a loading state, then one
 * Success holding every stored copy, or an ErrorState when the album is absent. Album counts grow
 * in memory per item and are saved once at the end.
 */
package com.velmelix.igallery.business.interactors.media

import android.util.Log
import com.velmelix.igallery.business.domain.Media
import app.gallery.core.business.data.MediaResult
import app.gallery.core.business.interactors.media.MediaAdder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MediaAdder.addListMediaFlow(
    idAlbum: Int,
    mediaList: List<Media>,
    collector: FlowCollector<MediaResult>) {
    collector.emit(MediaResult.LoadingState<List<Media>>())
    val album = albumCache.getAlbum(idAlbum)
    val listNew = arrayListOf<Media>()
    if (album != null) {
        val listM = mediaQuery.findMediaList(mediaList)
        // Each found item is stamped, moved to idAlbum with id 0 and inserted, then its stored
        // copy is read back.
        listM.forEachIndexed {index, media ->
            media.timeAddToAlbum = System.currentTimeMillis()
            media.id = 0
            media.idAlbum = idAlbum
            mediaCache.insertMedia(media)
            Log.d("vvvv", "addMedia:  ${media.path}")
            val newList = mediaCache.getLastMedia()
            // Newest stored media (highest id) comes first
            val sortedList = newList.sortedWith(AddListMediaIdComparator())
            // After the descending sort index 0 holds the highest id, so ids 5, 9, 7 give 9; an
            // empty result throws here.
            val newMedia = sortedList[0]
            listNew.add(newMedia)
            if (newMedia.isImage == 2) {
                album.sizeImage = album.sizeImage + 1
            } else {
                album.sizeVideo = album.sizeVideo + 1
            }
            // Runs only for the last index, so an empty listM emits no Success and leaves the
            // album untouched.
            if (index == listM.size -1){
                album.urlAlbum = media.path
                album.lastModified = System.currentTimeMillis()
                albumCache.updateAlbum(album)
                collector.emit(MediaResult.Success(listNew.toList()))
            }
        }
    } else {
        runCatching { collector.emit(MediaResult.ErrorState(1,mediaList)) }

    }
}
