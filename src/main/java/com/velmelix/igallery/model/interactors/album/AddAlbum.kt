package com.velmelix.igallery.model.interactors.album

import com.velmelix.igallery.model.domain.Album
import gallery.app.business.model.core.state.ResourceLoading
import gallery.app.business.model.core.state.ResourceSuccess
import gallery.app.business.model.core.data.cache.AlbumCacheDataSource
import kotlinx.coroutines.flow.FlowCollector

class AddAlbum (
    val albumCacheDataSource: AlbumCacheDataSource
){
    suspend fun getUniqueName(name: String): String {
        // Empty names get a generated "Album 0N" name instead.
        if (name.isEmpty()) {
            var i = 1
            var randomName = "Album 01"
            while (albumCacheDataSource.countByName(randomName) > 0) {
                randomName = "Album 0${i++}"
            }
            return randomName
        }

        var i = 1
        var copyName = name
        while (albumCacheDataSource.countByName(copyName) > 0) {
            // Appends a counter until the name is unused, so with "Trip" and "Trip(1)" cached the
            // result is "Trip(2)".
            copyName = "$name(${i++})"
        }

        return copyName
    }

    suspend fun FlowCollector<Any>.emitNewAlbum(name: String) {
        emit(ResourceLoading())
        val newName = getUniqueName(name)
        val addedAt = System.currentTimeMillis()
        val takenAt = System.currentTimeMillis()
        val album = Album(
            0, newName, 0, 0, "default",
            addedAt, takenAt
        )
        albumCacheDataSource.insertAlbum(album)
        // The descending idAlbum sort puts the largest id first; an empty album list would throw
        // here.
        val temp = albumCacheDataSource.getAlbums().sortedWith(AlbumIdComparator())[0]

        emit(ResourceSuccess(data = temp))
    }
}
