/*
 * Streams the cached album list as Loading followed by Success; there is no Error branch, so an
 * empty list is still reported as Success.
 */
package com.velmelix.igallery.model.interactors.album

import app.data.resource.Resource
import app.data.cache.source.AlbumCacheDataSource
import com.velmelix.igallery.model.domain.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllAlbum(
    private val albumCacheDataSource: AlbumCacheDataSource,
) {

    fun getAllAlbum(): Flow<Resource<List<Album>>> = flow {

        emit(Resource.Loading())
        val list = albumCacheDataSource.getAlbums()
        emit(Resource.Success(list))

    }
}
