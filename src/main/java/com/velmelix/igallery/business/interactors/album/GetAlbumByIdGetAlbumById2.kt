/*
 * Reads one album from the cache data source and reports it through a flow: loading first, then
 * success or error.
 */
package com.velmelix.igallery.business.interactors.album

import com.velmelix.igallery.business.data.cache.abstraction.AlbumCacheDataSource
import com.velmelix.igallery.business.data.state.MediaResult
import com.velmelix.igallery.business.domain.Album
import kotlinx.coroutines.flow.flow

fun getAlbumById(
    idMedia: Int,
    albumCacheDataSource: AlbumCacheDataSource
) = flow<MediaResult<Album>> {
    emit(MediaResult.LoadingState())

    // idMedia is used here as the album id.
    val album = albumCacheDataSource.getAlbumById(idMedia)
    if (album != null) {
        emit(MediaResult.Success(album))
    } else {
        // a failure while emitting the error state is ignored
        runCatching {
            emit(MediaResult.ErrorState(2, album))
        }
    }
}
