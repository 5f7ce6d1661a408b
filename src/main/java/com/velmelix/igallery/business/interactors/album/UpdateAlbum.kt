/*
 * Updates an album in the cache data source and reports progress as a flow of MediaResult values.
 * Both public methods emit LoadingState, then look the album up by id. A missing album yields
 * ErrorState with code 1. Otherwise fields change, lastModified gets the current time, and the row
 * is written and read back for Success.
 */
package com.velmelix.igallery.business.interactors.album

import com.velmelix.igallery.business.data.MediaResult
import com.velmelix.igallery.business.data.cache.datasource.AlbumCacheDataSource
import com.velmelix.igallery.business.domain.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateAlbum(
    private val albumCacheDataSource: AlbumCacheDataSource
) {
    // Returns a name no stored album uses yet; an empty name falls back to "Album 0<n>".
    private suspend fun getUniqueName2(name: String): String {
        if (name.isEmpty()) {
            var name3 = "Album 01"
            var i = 1
            // The first pass retests "Album 01" with i at 1, so a taken "Album 01" leads to "Album
            // 02" next.
            while (albumCacheDataSource.countByName(name3) > 0) {
                name3 = "Album 0$i"
                i++
            }
            return name3
        }
        var name2 = name
        var i = 1
        // With "Trip" and "Trip(1)" taken, this yields "Trip(2)"; each suffix attaches to the
        // original name, not to the last try.
        while (albumCacheDataSource.countByName(name2) > 0) {
            name2 = "$name($i)"
            i++
        }
        return name2
    }

    private suspend fun getUniqueName(name: String): String {
        var name2 = name
        var i = 1
        while (albumCacheDataSource.countByName(name2) > 0) {
            name2 = "$name($i)"
            i++
        }
        return name2
    }

    /**
     * A non-empty name equal to the current one is kept, since countByName would otherwise count
     * this album itself and add "(1)".
     */
    fun renameAlbum(idAlbum: Int, name: String): Flow<MediaResult<Album?>?> = flow {
        emit(MediaResult.LoadingState())
        val albumEntityToUpdate = albumCacheDataSource.getAlbum(idAlbum)
        if (albumEntityToUpdate == null) {
            runCatching {
                emit(MediaResult.ErrorState(1, albumEntityToUpdate))
            }
        } else {
            // The requested name may come back with a suffix when another album already uses it.
            albumEntityToUpdate.nameAlbum =
                if (name.isNotEmpty() && name == albumEntityToUpdate.nameAlbum) name else getUniqueName2(name)
            albumEntityToUpdate.lastModified = System.currentTimeMillis()

            albumCacheDataSource.updateAlbum(albumEntityToUpdate)
            // Success carries the album as read back after the write, not the edited object.
            val resp = albumCacheDataSource.getAlbum(albumEntityToUpdate.idAlbum)
            emit(MediaResult.Success(resp))
        }
    }

    fun upDateAlbum(album: Album): Flow<MediaResult<Album?>?> = flow {
        emit(MediaResult.LoadingState())
        val albumEntityToUpdate = albumCacheDataSource.getAlbum(album.idAlbum)
        if (albumEntityToUpdate == null) {
            runCatching {
                emit(MediaResult.ErrorState(1, albumEntityToUpdate))
            }
        } else {
            // Unlike renameAlbum, the name is copied without a uniqueness check.
            albumEntityToUpdate.nameAlbum = album.nameAlbum
            albumEntityToUpdate.sizeVideo = album.sizeVideo
            albumEntityToUpdate.sizeImage = album.sizeImage
            albumEntityToUpdate.urlAlbum = album.urlAlbum
            albumEntityToUpdate.lastModified = System.currentTimeMillis()

            albumCacheDataSource.updateAlbum(albumEntityToUpdate)
            val resp = albumCacheDataSource.getAlbum(albumEntityToUpdate.idAlbum)
            emit(MediaResult.Success(resp))
        }
    }
}
