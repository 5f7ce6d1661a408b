/*
 * Looks up one media item by id, emitting loading first, then success with the item, or an error
 * state when the lookup returns null.
 */
package com.velmelix.igallery.business.interactors.media

import app.gallery.core.business.data.state.MediaResult
import app.gallery.core.business.data.cache.source.MediaCacheDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MediaResult>.getMediaById(dataSource: MediaCacheDataSource,idMedia:Int) {
    emit(MediaResult.LoadingState())
    val item=dataSource.getMediaById(idMedia)
    if(item!=null){
        emit(MediaResult.Success(item))
    }else{
        runCatching {
            emit(MediaResult.ErrorState(throwable = item))
        }
    }
}
