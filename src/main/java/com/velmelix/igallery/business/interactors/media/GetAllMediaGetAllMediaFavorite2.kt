/*
 * Same loading-then-success sequence as the full media load, but the list comes from
 * getAllFavorite and is emitted only after that suspending call returns.
 */
package com.velmelix.igallery.business.interactors.media

import app.gallery.core.business.data.state.MediaResult
import app.gallery.core.business.data.cache.source.MediaCacheDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MediaResult>.getAllMediaFavorite(dataSource: MediaCacheDataSource) {

    emit(MediaResult.LoadingState())

    val list=dataSource.getAllFavorite()

    emit(MediaResult.Success(list))

}
