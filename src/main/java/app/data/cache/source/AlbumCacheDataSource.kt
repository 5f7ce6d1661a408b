/*
 * Cache contract for albums in domain terms. Reads return Album, getAlbum's nullable result allows
 * for a missing id, and writes take whole Album objects.
 */
package app.data.cache.source

import com.velmelix.igallery.model.domain.Album

/**
 * Kotlin suspend API: each method returns its result when the coroutine resumes.
 */
interface AlbumCacheDataSource {
    suspend fun getAlbum(albumId: Int): Album?

    suspend fun getAlbums(): List<Album>

    suspend fun insertAlbum(album: Album)

    suspend fun updateAlbum(album: Album)

    suspend fun countAlbumsByName(name: String?): Int

    suspend fun deleteAlbum(album: Album)
}
