/*
 * Turns an album's cached media lookup into a cold flow that emits a loading state first, then the
 * list when the cache returns one, and otherwise an error.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import app.data.cache.source.MediaCacheDataSource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMediaByIdAlbum(
    private val mediaCacheDataSource: MediaCacheDataSource
) {
    fun getMediaByIdAlbum(idAlbum : Int): Flow<Resource<List<Media>>> = flow {
        emit(Resource.Loading())

        val media = mediaCacheDataSource.getMediaByAlbum(idAlbum)
        if (media != null) {
            emit(Resource.Success(media))
            // Returning here keeps a non-null list, even an empty one, from also reaching the
            // error branch.
            return@flow
        }
        runCatching {
            emit(Resource.Error(2, media))
        }
    }
}
