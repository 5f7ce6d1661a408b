package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlocks the media with [idMedia]: removes it through the storage data source,
 * deletes it from the media cache, updates the size, cover and modification time
 * of its album and emits the result.
 *
 * Emits an error carrying the media (or null) when the media, its album
 * or the storage result is missing.
 */
internal suspend fun FlowCollector<Resource<Media>>.unLockMediaFlow(
  deleteMedia: DeleteMedia,
  idMedia: Int,
  isOriginFolder: Boolean,
  isUpdateData: Boolean,
) {
  emit(Resource.Loading())
  var data: Media? = null
  var isEmit = false
  // Kept in data so the error can still carry the media when its album or storage result is
  // missing.
  val media = deleteMedia.mediaCacheDataSource.getMedia(idMedia).also { data = it }
  media?.let {
    deleteMedia.albumCacheDataSource.getAlbum(media.idAlbum)?.let { album ->
      if (media.isImage == 2) {
        album.sizeImage = album.sizeImage - 1
      } else {
        album.sizeVideo = album.sizeVideo - 1
      }
      val mediaDelete = deleteMedia.storageDataSource.deleteMedia(media, isOriginFolder, isUpdateData)
      mediaDelete?.let {
        deleteMedia.mediaCacheDataSource.deleteMedia(media)
        val medias = deleteMedia.mediaCacheDataSource.getMediaByAlbum(album.idAlbum)
        if (medias == null) {
          runCatching {
            album.urlAlbum = "default"
          }
        } else {
          if (medias.isNotEmpty()) {
            // Sorted newest first, so the newest remaining media becomes the cover.
            val sortList = medias.sortedWith(MediaTimeComparator())
            val pathImageCover = sortList[0].path
            album.urlAlbum = pathImageCover
          } else {
            album.urlAlbum = "default"
          }
        }
        album.lastModified = System.currentTimeMillis()
        deleteMedia.albumCacheDataSource.updateAlbum(album)
        emit(Resource.Success(media))
        isEmit = true
      }
    }
  }
  runCatching {
    // Error only when Success was not emitted, so each run ends with one final result.
    if (!isEmit) {
      emit(Resource.Error(1, data))
    }
  }
}
