/*
 * Emits a loading state, suspends on the data source's getAll, then emits that list as success;
 * exceptions from getAll are not caught here.
 */
package com.velmelix.igallery.business.interactors.media

import app.gallery.core.business.data.state.MediaResult
import app.gallery.core.business.data.cache.source.MediaCacheDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MediaResult>.getAllMedia(dataSource: MediaCacheDataSource) {
    emit(MediaResult.LoadingState())
    val list=dataSource.getAll()
    emit(MediaResult.Success(list))
}
