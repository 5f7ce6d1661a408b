/*
 * Deletes an album with all its media as a cold flow that emits a loading state, then a success
 * carrying the deleted album or an error state.
 */
package com.velmelix.igallery.business.interactors.album

import com.velmelix.igallery.business.data.cache.abstraction.AlbumCacheDataSource
import com.velmelix.igallery.business.data.cache.abstraction.MediaCacheDataSource
import com.velmelix.igallery.business.data.cache.abstraction.MediaFileDataSource
import com.velmelix.igallery.business.data.state.MediaResult
import com.velmelix.igallery.business.domain.Album
import kotlinx.coroutines.flow.flow

fun deleteAlbum(
    idAlbum: Int,
    albumCacheDataSource: AlbumCacheDataSource,
    mediaCacheDataSource: MediaCacheDataSource,
    mediaFileDataSource: MediaFileDataSource
) = flow<MediaResult<Album>> {
    emit(MediaResult.LoadingState())

    val album = albumCacheDataSource.getAlbumById(idAlbum)
    val listMedias = mediaCacheDataSource.getMediasByAlbumId(idAlbum)

    // With no album for the id, error code 1 is emitted with a null payload and no media is
    // touched.
    if (album == null) {
        // a failure while emitting the error state is ignored
        runCatching {
            emit(MediaResult.ErrorState(1, album))
        }
    } else {
        // Each media file is removed from storage before its cache row, and the album row goes
        // last.
        listMedias!!.forEach { media ->
            mediaFileDataSource.deleteFile(media)
            mediaCacheDataSource.deleteMedia(media)
        }
        albumCacheDataSource.deleteAlbum(album)
        emit(MediaResult.Success(album))
    }
}
