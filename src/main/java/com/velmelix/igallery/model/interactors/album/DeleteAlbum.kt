/*
 * Deletes an album and its media as a cold flow that runs again for each collector. It emits
 * Loading, then reads the album and its media from the cache. If the album is missing it emits an
 * Error, otherwise it removes each media entry and then the album record, and emits Success with
 * the removed album.
 */
package com.velmelix.igallery.model.interactors.album

import app.data.resource.Resource
import app.data.cache.source.AlbumCacheDataSource
import app.data.cache.source.MediaCacheDataSource
import app.data.storage.source.StorageDataSource
import com.velmelix.igallery.model.domain.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAlbum(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource,
) {

    fun deleteAlbum(
        idAlbum: Int,
    ): Flow<Resource<Album>> = flow {

        emit(Resource.Loading())
        val album = albumCacheDataSource.getAlbum(idAlbum)
        // The media list is fetched before the null check, so it is read even for a missing album,
        // but only the else branch uses it.
        val mediaList = mediaCacheDataSource.getMediaByAlbum(idAlbum)
        if (album == null) {
            // A failure while emitting the error is ignored
            runCatching {
                emit(Resource.Error(1, album))
            }
        } else {
            mediaList.forEach {
                storageDataSource.existsOnStorage(it)
                mediaCacheDataSource.deleteMedia(it)
            }
            // Reached only after every media item is deleted; the album record is removed and
            // passed on.
            albumCacheDataSource.deleteAlbum(album)
            emit(Resource.Success(album))
        }

    }
}
