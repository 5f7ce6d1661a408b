/*
 * Adds media rows to a cached album and keeps the album's image and video counts, cover path and
 * modification time in step, and also toggles a media favorite flag. Each method returns a cold
 * flow that emits Loading first, then Success, or Error with code 1 carrying the input when the
 * album is not found. After every insert, the stored row is read back by sorting all cached media
 * by descending id and taking the first, so the highest id is treated as the row just inserted.
 */
package com.velmelix.igallery.model.interactors.media

import android.util.Log
import app.data.cache.source.AlbumCacheDataSource
import app.data.cache.source.MediaCacheDataSource
import app.data.resource.Resource
import app.data.storage.source.StorageDataSource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddMedia(
    private val albumDao: AlbumCacheDataSource,
    private val mediaDao: MediaCacheDataSource,
    private val mediaRepository: StorageDataSource
) {

    /**
     * Emits Loading, then either Success with the stored row, or Error 1 if the album or the media
     * info is missing.
     */
    fun addMedia(
        idAlbum: Int,
        media: Media
    ): Flow<Resource<Media>> = flow {

        // Loading 1
        emit(Resource.Loading())
        Log.d("addMedia", "Loading")

        var album = albumDao.getAlbum(idAlbum)
        if (album != null) {
            // lưu đường dẫn mới đua vào db
            val item = mediaRepository.getMediaInfo(media)
            if (item != null) {
                // The id is reset to 0 before the insert because the stored id is read back
                // afterwards from the highest-id row, not from item.
                item.timeAddToAlbum = System.currentTimeMillis()
                item.id = 0
                item.idAlbum = idAlbum
                mediaDao.insertMedia(item)
                val mdi = mediaDao.getAllMedia().sortedWith(AddMediaIdComparator()).get(0)
                // An isImage value of 2 counts toward sizeImage, and every other value counts
                // toward sizeVideo.
                if (mdi.isImage == 2) {
                    album.sizeImage += 1
                } else {
                    album.sizeVideo += 1
                }
                // The cover path comes from the storage info item, while Success carries the row
                // read back from the cache.
                album.urlAlbum = item.path
                album.lastModified = System.currentTimeMillis()
                albumDao.updateAlbum(album)
                // trả về media được thêm vào album
                emit(Resource.Success(mdi))
            } else {
                // Error 1
                runCatching {
                    emit(Resource.Error(1, media))
                }
            }

        } else {

            runCatching {
                emit(Resource.Error(1, media))
            }
        }


    }

    /**
     * Inserts each item returned by getMediaInfos in order and collects the read-back rows. The
     * album is saved and Success is emitted only at the last index, so an empty info list emits
     * Loading and nothing else.
     */
    fun addListMedia(
        idAlbum: Int,
        mediaList: List<Media>
    ): Flow<Resource<List<Media>>> = flow {

        // Loading 1
        emit(Resource.Loading())

        var album = albumDao.getAlbum(idAlbum)
        val resultList = ArrayList<Media>()
        if (album != null) {
            // lưu đường dẫn mới đua vào db
            val listUrl = mediaRepository.getMediaInfos(mediaList)
            listUrl.forEachIndexed { index, item ->
                item.timeAddToAlbum = System.currentTimeMillis()
                item.id = 0
                item.idAlbum = idAlbum
                mediaDao.insertMedia(item)
                Log.d("vvvv", "addMedia:  ${item.path}")

                val media = mediaDao.getAllMedia().sortedWith(AddListMediaIdComparator()).get(0)
                resultList.add(media)
                if (media.isImage == 2) {
                    album.sizeImage += 1
                } else {
                    album.sizeVideo += 1
                }

                // For three items the counts rise by three, and at index 2 the cover becomes the
                // third item's path and Success carries all three rows.
                if (index == listUrl.size - 1) {
                    album.urlAlbum = item.path
                    album.lastModified = System.currentTimeMillis()
                    albumDao.updateAlbum(album)
                    emit(Resource.Success(resultList.toList()))
                }
            }

        } else {
            // Error 1
            runCatching {
                emit(Resource.Error(1, mediaList))
            }
        }


    }

    /**
     * Works like addMedia but inserts the given object without a storage lookup, so the caller's
     * media is itself changed (time, id 0, album id), and only a missing album yields Error.
     */
    fun addMediaNew(
        idAlbum: Int,
        media: Media
    ): Flow<Resource<Media>> = flow {

        // Loading 1
        emit(Resource.Loading())

        var album = albumDao.getAlbum(idAlbum)
        val listUrl = ArrayList<Media>()
        if (album != null) {
            // lưu đường dẫn mới đua vào db
            media.timeAddToAlbum = System.currentTimeMillis()
            media.id = 0
            media.idAlbum = idAlbum
            mediaDao.insertMedia(media)
            val mdi = mediaDao.getAllMedia().sortedWith(AddMediaNewIdComparator()).get(0)
            if (mdi.isImage == 2) {
                album.sizeImage += 1
            } else {
                album.sizeVideo += 1
            }
            listUrl.add(media)
            // add path

            album.urlAlbum = media.path
            album.lastModified = System.currentTimeMillis()
            albumDao.updateAlbum(album)

            // trả về media được thêm vào album
            emit(Resource.Success(mdi))

        } else {
            // Error 1
            runCatching {
                emit(Resource.Error(1, media))
            }
        }


    }

    /**
     * Flips isFavorite on the passed object, with 0 becoming 1 and any other value becoming 0. It
     * then updates the row if one with that id exists and inserts it otherwise, and it emits no
     * Error.
     */
    fun setMediaFavorite(
        media: Media
    ): Flow<Resource<Media>> = flow {

        // Loading
        emit(Resource.Loading())


        val isCheck = mediaDao.getMedia(media.id)


        if (media.isFavorite == 0) {
            media.isFavorite = 1
        } else {
            media.isFavorite = 0
        }

        if (isCheck != null) {
            mediaDao.updateMedia(media)

        } else {
            mediaDao.insertMedia(media)
        }

        emit(Resource.Success(media))




    }
}
