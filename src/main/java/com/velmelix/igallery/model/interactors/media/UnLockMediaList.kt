/*
 * Unhides a list of media and reports progress through the flow: it emits Loading, asks storage
 * which entries to unlock, and updates each entry's cached album. For each entry, the album's
 * image or video count drops by one, the media leaves the media cache, and the album cover becomes
 * the newest remaining item's path, or "default".
 */
package com.velmelix.igallery.model.interactors.media

import android.util.Log
import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Media>>.unLockMediaList(
    deleteMedia: DeleteMedia,
    listMedia: List<Media>,
    isOriginFolder: Boolean
) {
    emit(Resource.Loading())
    val listFileToUnlock = deleteMedia.storageDataSource.getMediaListToUnlock(listMedia, isOriginFolder)
    listFileToUnlock.forEachIndexed {index,mediaHidden ->
        deleteMedia.albumCacheDataSource.getAlbum(mediaHidden.idAlbum)?.apply {
            // type 2 is an image, anything else counts as a video
            if (mediaHidden.isImage == 2) {
                this.sizeImage -= 1
            } else {
                this.sizeVideo -= 1
            }
            Log.d("copyFileToExternalNew","unLockMediaList"+mediaHidden)
            var removeMedia = deleteMedia.mediaCacheDataSource.getMedia(mediaHidden.id)
            if (removeMedia == null)
                // Skipping here means this entry's album is not saved, although its count was
                // already lowered.
                return@forEachIndexed
            deleteMedia.mediaCacheDataSource.deleteMedia(removeMedia)
            Log.d("copyFileToExternalNew","removeMedia"+removeMedia)
            val mediaHiddenList = deleteMedia.mediaCacheDataSource.getMediaByAlbum(this.idAlbum)
            if (mediaHiddenList == null){
                kotlin.runCatching {
                    this.urlAlbum = "default"
                }
            }else{
                if (mediaHiddenList.isNotEmpty()) {
                    // The comparator puts the newest first, so index 0 is the item added to the
                    // album most recently.
                    this.urlAlbum = mediaHiddenList.sortedWith(MediaTimeComparator())[0].path
                } else {
                    this.urlAlbum = "default"
                }
            }
            this.lastModified = System.currentTimeMillis()
            deleteMedia.albumCacheDataSource.updateAlbum(this)
            // Success holds only the last entry's media, and is emitted only if that entry reaches
            // this point.
            if (index == listFileToUnlock.size -1){
                emit(Resource.Success(removeMedia))
            }
        }
    }
}
