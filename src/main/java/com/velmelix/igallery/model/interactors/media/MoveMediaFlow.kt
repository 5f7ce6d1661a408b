/*
 * Moves a single media into a target album. After Loading, it looks up the media and the target
 * album and stops early if either is missing; only a missing media emits an Error. It then
 * decrements the old album's count, refreshes that album's cover and lastModified, and reassigns
 * and timestamps the media. Finally it increments the target album, sets that album's cover to
 * this media's path, and emits Success with the updated media.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import app.data.repository.media.AlbumMediaLink
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

class MoveMediaFlow (
    private val link: AlbumMediaLink,
    private val idMedia:Int,
    private val idAlbum:Int,
){
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<Media>>){

        flowCollector.emit(Resource.Loading())

        val localMedia = link.mediaCacheDataSource.getMedia(idMedia)
        // A missing target album ends the flow right after Loading, with neither Error nor
        // Success.
        val currentAlbum = link.albumCacheDataSource.getAlbum(idAlbum) ?: return
        if( localMedia == null){
            // a failure while emitting the error is swallowed
            runCatching {
                flowCollector.emit(
                    Resource.Error(1,localMedia)
                )
            }
            return
        }

        val oldAlbum = link.albumCacheDataSource.getAlbum(localMedia.idAlbum)

        // Fetched before idAlbum changes below, so this media is still in the list; the comparator
        // puts the latest added first.
        val localMediaOldList = link.mediaCacheDataSource.getMediaByAlbum(localMedia.idAlbum)!!.sortedWith(
            MoveMediaTimeComparator())

        if(localMediaOldList.isNotEmpty()){
            // isImage is 2 for images
            if(localMedia.isImage == 2){
                oldAlbum!!.sizeImage--
            } else {
                oldAlbum!!.sizeVideo--
            }

            // If this media is the old album's newest, the cover moves to the next newest path, or
            // to "default" when the album held only this media.
            if(localMediaOldList[0].id == localMedia.id){
                oldAlbum.urlAlbum = if(localMediaOldList.size == 1){
                    "default"
                } else {
                    localMediaOldList[1].path
                }
            }
            oldAlbum.lastModified = System.currentTimeMillis()

            link.albumCacheDataSource.updateAlbum(oldAlbum)
        }

        localMedia.idAlbum = idAlbum
        // The fresh add time makes this media the newest in the target album, matching its use as
        // that album's cover below.
        localMedia.timeAddToAlbum = System.currentTimeMillis()

        link.mediaCacheDataSource.updateMedia(localMedia)

        if(localMedia.isImage == 2){
            currentAlbum.sizeImage++
        } else {
            currentAlbum.sizeVideo++
        }
        currentAlbum.urlAlbum = localMedia.path
        currentAlbum.lastModified = System.currentTimeMillis()

        link.albumCacheDataSource.updateAlbum(currentAlbum)

        flowCollector.emit(Resource.Success(localMedia))

    }
}
