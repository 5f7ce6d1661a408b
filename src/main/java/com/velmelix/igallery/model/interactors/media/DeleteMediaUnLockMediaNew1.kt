/*
 * Deletes one media item from the cache and updates its album, reporting progress as a flow of
 * Resource values. It emits Loading, looks up the media and then its album, lowers the matching
 * count, deletes the row, and picks a new cover. After saving the album, it reads the media again
 * to confirm the delete. If the media or its album is missing, it emits Error 1 and changes
 * nothing.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Media>>.unLockMediaNew1(deleteMedia: DeleteMedia,idMedia: Int){
    emit(Resource.Loading())
    var preMedia = deleteMedia.mediaCacheDataSource.getMedia(idMedia)
    preMedia?.let { media ->
        val album: Album? = deleteMedia.albumCacheDataSource.getAlbum(media.idAlbum)
        album?.let {
            // 2 marks an image, anything else counts as a video
            if (media.isImage == 2) album.sizeImage = album.sizeImage - 1
            else album.sizeVideo = album.sizeVideo - 1
            deleteMedia.mediaCacheDataSource.deleteMedia(media)
            val listMedias: List<Media>? = deleteMedia.mediaCacheDataSource.getMediaByAlbum(album.idAlbum)
            listMedias?.let {
                if (it.isNotEmpty()) {
                    // The cover is the path that sorts first, so remaining paths "b.jpg" and
                    // "a.jpg" give "a.jpg".
                    album.urlAlbum = it.sortedBy { item -> item.path }[0].path
                } else {
                    album.urlAlbum = "default"
                }
            } ?: runCatching { album.urlAlbum = "default" }
            album.lastModified = System.currentTimeMillis()
            deleteMedia.albumCacheDataSource.updateAlbum(album)
            // A non-null result here means the row is still stored, so that copy is sent back with
            // Error 1.
            val checkDelete = deleteMedia.mediaCacheDataSource.getMedia(idMedia)
            if (checkDelete == null) {
                emit(Resource.Success(media))
            } else {
                emit(Resource.Error(1, checkDelete))
            }
        } ?: runCatching { emit(Resource.Error(1, media)) }
    } ?: runCatching { emit(Resource.Error(1, preMedia)) }
}
