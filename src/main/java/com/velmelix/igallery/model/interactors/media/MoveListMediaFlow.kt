/*
 * Moves each media in a list into one target album, keeping the old and new albums' image/video
 * counts and cover path in step through the media and album cache data sources on link. Loading is
 * emitted first. For each item, the loop reads the media and the target album, then decrements and
 * re-covers the old album. It reassigns and timestamps the media and bumps the target album.
 * Success with the whole input list is tied to reaching the last index.
 */
package com.velmelix.igallery.model.interactors.media

import app.data.resource.Resource
import app.data.repository.media.AlbumMediaLink
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.FlowCollector

class MoveListMediaFlow (
    private val listMedia : List<Media>,
    private val link: AlbumMediaLink,
    private val idAlbum:Int
){
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<List<Media>>>){

        flowCollector.emit(Resource.Loading())

        for ((index, value) in listMedia.withIndex()) {
            val localMedia = link.mediaCacheDataSource.getMedia(value.id)
            // The target album is fetched again on every pass; if it is missing, the item is
            // skipped with no emission.
            val currentAlbum = link.albumCacheDataSource.getAlbum(idAlbum) ?: continue
            if( localMedia == null){
                // a failure while emitting the error is swallowed
                runCatching {
                    flowCollector.emit(
                        Resource.Error(1,listMedia)
                    )
                }
                continue
            }

            val oldAlbum = link.albumCacheDataSource.getAlbum(localMedia.idAlbum)

            // Read before idAlbum is reassigned below, so the list still includes the moved media;
            // sorted newest-first, index 0 is the latest added.
            val localMediaOldList = link.mediaCacheDataSource.getMediaByAlbum(localMedia.idAlbum)!!.sortedWith(MoveListMediaTimeComparator())

            if(localMediaOldList.isNotEmpty()){
                // isImage is 2 for images
                if(localMedia.isImage == 2){
                    oldAlbum!!.sizeImage--
                } else {
                    oldAlbum!!.sizeVideo--
                }

                // When the moved media was the newest, the cover falls to the next newest path, or
                // to "default" when it was the only one.
                if(localMediaOldList[0].id == localMedia.id){
                    oldAlbum.urlAlbum = if(localMediaOldList.size == 1){
                        "default"
                    } else {
                        localMediaOldList[1].path
                    }
                }

                link.albumCacheDataSource.updateAlbum(oldAlbum)
            }

            localMedia.idAlbum = idAlbum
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

            // Success is emitted once, at the last index, carrying the input list rather than the
            // updated media.
            if(index == listMedia.size - 1){
                flowCollector.emit(
                    Resource.Success(listMedia)
                )
            }

        }
    }
}
