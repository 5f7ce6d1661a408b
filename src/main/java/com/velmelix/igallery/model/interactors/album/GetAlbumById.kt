/*
 * Looks up one album by id in the cache through a flow that emits Loading, then either Success
 * with the album or an Error carrying the null result when no album is found.
 */
package com.velmelix.igallery.model.interactors.album

import app.data.resource.Resource
import app.data.cache.source.AlbumCacheDataSource
import com.velmelix.igallery.model.domain.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlbumById(
    private val albumCacheDataSource: AlbumCacheDataSource,
) {

    fun getAlbumById(
        idMedia: Int,
    ): Flow<Resource<Album>> = flow {

        emit(Resource.Loading())
        val album = albumCacheDataSource.getAlbum(idMedia)
        if (album == null) {
            // A failure while emitting the error is ignored
            runCatching {
                emit(Resource.Error(2, album))
            }
        } else {
            emit(Resource.Success(album))
        }

    }
}
