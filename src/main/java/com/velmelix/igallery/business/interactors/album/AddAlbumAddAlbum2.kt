package com.velmelix.igallery.business.interactors.album

import com.velmelix.igallery.business.data.cache.abstraction.AlbumCacheDataSource
import com.velmelix.igallery.business.data.state.MediaResult
import com.velmelix.igallery.business.domain.Album
import kotlinx.coroutines.flow.flow

/**
 * - generate new album name then insert in the database
 * @param name -> if empty will use default name to generate new album name (Album 01, Album 02,..)
 * @result -> new update [Album] (read again from the database in order to get the new id Album)
 */
fun addAlbum(
    addAlbum: AddAlbum,
    albumCacheDataSource: AlbumCacheDataSource,
    name: String
) = flow<MediaResult<Album>> {
    // Loading is emitted before the name lookup and the insert run.
    emit(MediaResult.LoadingState())

    val newAlbum = Album(
        0,
        addAlbum.getUniqueName(name),
        0,
        0,
        "default",
        System.currentTimeMillis(),
        System.currentTimeMillis()
    )

    albumCacheDataSource.insertAlbum(newAlbum)

    // The inserted album is taken to be the one with the highest idAlbum, so ids must grow with
    // each insert. An empty list makes [0] throw.
    val newUpdatedAlbum = albumCacheDataSource.getAllAlbums().sortedByDescending {
        it.idAlbum
    }[0]

    emit(MediaResult.Success(newUpdatedAlbum))
}
