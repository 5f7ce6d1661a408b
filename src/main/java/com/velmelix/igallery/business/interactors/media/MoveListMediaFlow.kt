/*
 * Moves each listed media into one destination album through the MediaMover's media and album
 * caches, emitting a loading state first. For each item, the source album loses one from its count
 * and may change cover. The media then gets the new album and time, and the destination gains one
 * and takes the media's path as its cover.
 */
package com.velmelix.igallery.business.interactors.media

import app.gallery.core.business.data.state.ErrorState
import app.gallery.core.business.data.state.LoadingState
import app.gallery.core.business.data.state.MediaResult
import app.gallery.core.business.data.state.Success
import app.gallery.core.business.interactors.media.MediaMover
import com.velmelix.igallery.business.domain.Media
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MediaResult<List<Media>>>.moveListMediaFlow(
    moveMediaDaoService: MediaMover,
    listMedia: List<Media>,
    idAlbum: Int
) {
    emit(LoadingState())
    // A media missing from the cache emits an ErrorState, and the loop goes on to the next item.
    listMedia.forEachIndexed { index, media ->
        var mMedia = moveMediaDaoService.mediaCache.getMedia(media.id)
        // A missing destination album skips the item with nothing emitted.
        val destAlbum = moveMediaDaoService.albumCache.getAlbum(idAlbum)
        if (destAlbum != null) {
            if (mMedia != null) {
                val lastIdAlbum = mMedia.idAlbum
                val lastAlbum = moveMediaDaoService.albumCache.getAlbum(lastIdAlbum)
                // This list is read before reassignment, so it still holds the moved media,
                // ordered newest first.
                val listOldAlbum = moveMediaDaoService.mediaCache.getMediaList(lastIdAlbum)!!
                    .sortedWith(ListMediaTimeComparator())

                if (listOldAlbum.isNotEmpty()) {
                    if (mMedia.isImage() == 2)
                        lastAlbum!!.sizeImage -= 1
                    else
                        lastAlbum!!.sizeVideo -= 1
                    // Example: with 3 items and the moved one first, the cover becomes item 1's
                    // path; if the moved one is alone, the cover becomes "default".
                    if (listOldAlbum[0].id == mMedia.id)
                        lastAlbum.urlAlbum =
                            if (listOldAlbum.size == 1) "default" else listOldAlbum[1].path
                    moveMediaDaoService.albumCache.updateAlbum(lastAlbum)
                }

                mMedia.idAlbum = idAlbum
                mMedia.timeAddToAlbum = System.currentTimeMillis()
                moveMediaDaoService.mediaCache.updateMedia(mMedia)

                if (mMedia.isImage() == 2)
                    destAlbum.sizeImage += 1
                else
                    destAlbum.sizeVideo += 1
                destAlbum.urlAlbum = mMedia.path
                destAlbum.lastModified = System.currentTimeMillis()
                moveMediaDaoService.albumCache.updateAlbum(destAlbum)

                // Success with the input list is emitted only when the last item moves.
                if (index == listMedia.size - 1)
                    emit(
                        Success(listMedia)
                    )
            } else {
                // A failure while emitting the error state is ignored.
                runCatching {
                    emit(
                        ErrorState(1, listMedia)
                    )
                }
            }
        }
    }
}
