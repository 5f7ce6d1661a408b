package com.velmelix.igallery.business.interactors.media

import app.gallery.core.business.data.state.MediaResult
import app.gallery.core.business.data.cache.source.MediaCacheDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MediaResult>.getMediaByIdAlbum(dataSource: MediaCacheDataSource, idAlbum: Int) {
    // primeiro é emitido o LoadingState, para indicar que algo está acontecendo
    emit(MediaResult.LoadingState())
    val item = dataSource.getMediaByIdAlbum(idAlbum)
    // Unlike the list queries, a null result emits ErrorState instead of Success.
    if (item != null) {
        // com o resultado em mãos é emitido Success
        emit(MediaResult.Success(item))
    } else {
        // caso não haja resultado, o MediaResult.ErrorState é emitido.
        runCatching {
            // item is always null on this branch; any exception from this emit is caught and
            // dropped.
            emit(MediaResult.ErrorState(throwable = item))
        }
    }
}
