/*
 * Moves a single media, found by id, into the album with idAlbum, emitting a loading state and
 * then updating the media and album caches through the MediaMover. The source album loses one
 * image or video, may change cover and is marked modified. The media is restamped with the new
 * album and time. The destination gains one, takes the media's path as cover and is marked
 * modified.
 */
package com.velmelix.igallery.business.interactors.media

import app.gallery.core.business.data.state.ErrorState
import app.gallery.core.business.data.state.LoadingState
import app.gallery.core.business.data.state.MediaResult
import app.gallery.core.business.interactors.media.MediaMover
import com.velmelix.igallery.business.domain.Media
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MediaResult<Media?>>.moveMediaFlow(
    moveMediaDaoService: MediaMover,
    idMedia: Int,
    idAlbum: Int
) {
    emit(LoadingState())
    val mediaCached = moveMediaDaoService.mediaCache.getMedia(idMedia)
    val albumCached = moveMediaDaoService.albumCache.getAlbum(idAlbum)

    // Nothing further is emitted when the destination album is absent.
    if (albumCached != null) {
        if (mediaCached != null) {
            val mediaLastIdAlbum = mediaCached.idAlbum
            val lastAlbumCached = moveMediaDaoService.albumCache.getAlbum(mediaLastIdAlbum)
            // This list is fetched before reassignment, so it still contains the media, ordered
            // newest first by MoveMediaTimeComparator.
            val listOldAlbum = moveMediaDaoService.mediaCache.getMediaList(mediaLastIdAlbum)!!
                .sortedWith(MoveMediaTimeComparator())

            if (listOldAlbum.isNotEmpty()) {
                // isImage() returning 2 counts as an image; any other value counts as a video.
                if (mediaCached.isImage() == 2)
                    lastAlbumCached!!.sizeImage -= 1
                else
                    lastAlbumCached!!.sizeVideo -= 1

                if (listOldAlbum[0].id == mediaCached.id)
                    lastAlbumCached.urlAlbum =
                        if (listOldAlbum.size == 1) "default" else listOldAlbum[1].path

                lastAlbumCached.lastModified = System.currentTimeMillis()
                moveMediaDaoService.albumCache.updateAlbum(lastAlbumCached)
            }

            mediaCached.idAlbum = idAlbum
            mediaCached.timeAddToAlbum = System.currentTimeMillis()
            moveMediaDaoService.mediaCache.updateMedia(mediaCached)

            if (mediaCached.isImage() == 2)
                albumCached.sizeImage += 1
            else
                albumCached.sizeVideo += 1
            albumCached.urlAlbum = mediaCached.path
            albumCached.lastModified = System.currentTimeMillis()
            moveMediaDaoService.albumCache.updateAlbum(albumCached)
        } else {
            // A failure while emitting the error state is ignored.
            runCatching {
                // The ErrorState carries the null media.
                emit(
                    ErrorState(
                        1,
                        mediaCached
                    )
                )
            }
        }
    }
}
