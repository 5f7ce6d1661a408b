package com.velmelix.igallery.model.interactors.media

import android.util.Log
import app.data.cache.source.AlbumCacheDataSource
import app.data.cache.source.MediaCacheDataSource
import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class DeleteMedia(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource
) {

    /**
     * Int params are a cached media id; anything else is cast to Media for the external path.
     */
    operator fun invoke(params: Any?): Flow<Resource<Media>>{
        return if(params is Int) {
            deleteMedia(params)
        } else {
            deleteMediaExternal(params as Media)
        }
    }

    private fun deleteMedia(idMedia: Int) = flow<Resource<Media>> {
        emit(Resource.Loading())
        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media == null) {
            runCatching { emit(Resource.Error(1, media)) }
            return@flow
        }

        val album = albumCacheDataSource.getAlbum(media.idAlbum)
        val listMediasInAlbum =
            mediaCacheDataSource.getMediaByAlbum(media.idAlbum).sortedWith(TimeAddToAlbumComparator())

        if (album == null) {
            runCatching { emit(Resource.Error(1, media)) }
            return@flow
        }

        // A file already gone counts as deleted so stale cache rows still get removed; exists()
        // runs only if deleteMediaFile returns false.
        if(storageDataSource.deleteMediaFile(media) || !File(media.path).exists()) {
            if(listMediasInAlbum.isNotEmpty()) {
                if(media.isImage() == 2) {
                    album.sizeImage = album.sizeImage - 1
                } else {
                    album.sizeVideo = album.sizeVideo - 1
                }

                // The list is newest first, so deleting index 0 moves the cover to the next newest
                // path, or to "default" when it was the only item.
                if(listMediasInAlbum[0].id == media.id) {
                    if(listMediasInAlbum.size == 1) {
                        album.urlAlbum = "default"
                    } else {
                        album.urlAlbum = listMediasInAlbum[1].path
                    }
                }
            }
            album.lastModified = System.currentTimeMillis()
            albumCacheDataSource.deleteAlbum(album)
            mediaCacheDataSource.deleteMedia(media)
            emit(Resource.Success(media))
        } else {
            emit(Resource.Error(1, media))
        }
    }

    private fun deleteMediaExternal(media: Media?) = flow<Resource<Media>> {
        emit(Resource.Loading())
        if (media == null) {
            runCatching { emit(Resource.Error(1, media)) }
            return@flow
        }

        // A false result emits nothing after Loading; the flow completes without Success or Error.
        if(storageDataSource.deleteMediaExternal(media)) {
            Log.e("TAG", "deleteMediaExternal:${File(media.path).exists()} ")
            emit(Resource.Success(media))
        }
    }
}
