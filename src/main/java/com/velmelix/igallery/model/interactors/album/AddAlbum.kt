/*
 * Adds an album under a name unused in the cache, reporting progress through a flow. The emitting
 * path resolves a free name, inserts, then re-reads all albums and returns the highest-id one.
 */
package com.velmelix.igallery.model.interactors.album

import com.velmelix.igallery.model.domain.Album
import app.data.cache.source.AlbumCacheDataSource
import app.data.resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class AddAlbum (
    val albumCacheDataSource: AlbumCacheDataSource
){
    /**
     * For a non-empty name, a counter suffix is added: if "Trip" and "Trip(1)" exist, the result
     * is "Trip(2)".
     */
    suspend fun getUniqueName(name: String): String {
        if (name.isEmpty()) {
            var i = 1
            var randomName = "Album 01"
            while (albumCacheDataSource.countAlbumsByName(randomName) > 0) {
                randomName = "Album 0${i++}"
            }
            return randomName
        }

        var i = 1
        var copyName = name
        while (albumCacheDataSource.countAlbumsByName(copyName) > 0) {
            copyName = "$name(${i++})"
        }

        return copyName
    }

    /**
     * The flow is cold, so nothing is inserted until it is collected.
     */
    fun addAlbum(name: String) = flow<Resource<Album>> { emitNewAlbum(name) }

    suspend fun FlowCollector<Resource<Album>>.emitNewAlbum(name: String) {
        emit(Resource.Loading())
        val newName = getUniqueName(name)
        val addedAt = System.currentTimeMillis()
        val takenAt = System.currentTimeMillis()
        val album = Album(
            0, newName, 0, 0, "default",
            addedAt, takenAt
        )
        albumCacheDataSource.insertAlbum(album)
        // Descending id order puts the largest idAlbum first.
        val temp = albumCacheDataSource.getAlbums().sortedWith(AlbumIdComparator())[0]

        emit(Resource.Success(temp))
    }
}
