/*
 * Wraps one cached media lookup in a cold flow that emits a loading state first, then either the
 * found item or an error.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import app.data.cache.source.MediaCacheDataSource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMediaById(
    private val mediaCacheDataSource: MediaCacheDataSource
) {
    fun getMediaById(idMedia : Int): Flow<Resource<Media>> = flow {
        emit(Resource.Loading())

        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media != null) {
            emit(Resource.Success(media))
            // Ends the flow here so that a found item never also reaches the error emission below.
            return@flow
        }
        runCatching {
            emit(Resource.Error(2, media))
        }
    }
}
