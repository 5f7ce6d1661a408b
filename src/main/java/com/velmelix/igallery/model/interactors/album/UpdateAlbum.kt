/*
 * Updates albums in the cache data source and reports each update as a flow of Resource values.
 * Both update flows emit Loading, read the stored album by id, and emit an error with code 1 when
 * none exists. Otherwise they change the stored record in place, stamp lastModified, save it and
 * emit Success. Renaming first picks a free name through getUniqueName2, which queries the cache
 * once per candidate name.
 */
package com.velmelix.igallery.model.interactors.album

import com.velmelix.igallery.model.domain.Album
import app.data.cache.source.AlbumCacheDataSource
import app.data.resource.Resource
import kotlinx.coroutines.flow.flow

class UpdateAlbum(
    val albumCacheDataSource: AlbumCacheDataSource
) {
    // Returns a name no album uses yet, adding a counter while the name is taken.
    suspend fun getUniqueName2(nameAlbum: String): String {
        var result = nameAlbum
        if (nameAlbum.isEmpty()) {
            var count = 1
            result = "Album 0$count"
            while (albumCacheDataSource.countAlbumsByName(result) > 0) {
                result = "Album 0${count++}"
            }
        } else {
            var count = 1
            result = nameAlbum
            while (albumCacheDataSource.countAlbumsByName(result) > 0) {
                // With "Trip" and "Trip(1)" both taken, this tries "Trip(1)" and then "Trip(2)",
                // and returns "Trip(2)".
                result = "${nameAlbum}(${count++})"
            }
        }
        return result
    }

    private suspend fun getUniqueName(): String? {
        val nameAlbum: String? = null
        var result: String? = nameAlbum
        var count = 1
        while (albumCacheDataSource.countAlbumsByName(result) > 0) {
            result = nameAlbum + "(${count++})"
        }
        return result
    }

    suspend fun upDateAlbum(
        album: Album
    ) = flow<Resource<Album>> {
        // Nothing in this block runs until a collector starts the flow.
        emit(Resource.Loading())
        val oldAlbum = albumCacheDataSource.getAlbum(album.idAlbum)
        if (oldAlbum == null) {
            // A failure while emitting the error is ignored.
            runCatching { emit(Resource.Error(1, oldAlbum)) }
            return@flow
        } else {
            // Only these fields come from the argument; any other fields keep their stored values.
            oldAlbum.also {
                it.nameAlbum = album.nameAlbum
                it.sizeVideo = album.sizeVideo
                it.sizeImage = album.sizeImage
                it.urlAlbum = album.urlAlbum
                it.lastModified = System.currentTimeMillis()
            }
            albumCacheDataSource.updateAlbum(oldAlbum)
            // Reading the album back after saving makes Success carry what the cache now holds,
            // not the passed-in object.
            emit(Resource.Success(albumCacheDataSource.getAlbum(oldAlbum.idAlbum)))
        }
    }

    suspend fun renameAlbum(idAlbum: Int, name: String) = flow<Resource<Album>> {
        emit(Resource.Loading())
        val album = albumCacheDataSource.getAlbum(idAlbum)
        if (album == null) {
            // A failure while emitting the error is ignored.
            runCatching { emit(Resource.Error(1, album)) }
            return@flow
        } else {
            album.run {
                // The name is resolved before the save, so the cache still holds the album under
                // its old name.
                this.nameAlbum = getUniqueName2(name)
                this.lastModified = System.currentTimeMillis()
            }
            albumCacheDataSource.updateAlbum(album)
            emit(Resource.Success(albumCacheDataSource.getAlbum(album.idAlbum)))
        }
    }
}
