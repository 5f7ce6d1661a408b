/*
 * Emits a loading state, then success with every album the cache data source returns.
 */
package com.velmelix.igallery.business.interactors.album

import com.velmelix.igallery.business.data.cache.abstraction.AlbumCacheDataSource
import com.velmelix.igallery.business.data.state.MediaResult
import com.velmelix.igallery.business.domain.Album
import kotlinx.coroutines.flow.flow

fun getAllAlbum(
    albumCacheDataSource: AlbumCacheDataSource
) = flow<MediaResult<List<Album>>> {
    emit(MediaResult.LoadingState())

    val listAlbum = albumCacheDataSource.getAllAlbums()
    // An empty list is still a success, because this flow has no error branch.
    emit(MediaResult.Success(listAlbum))
}
