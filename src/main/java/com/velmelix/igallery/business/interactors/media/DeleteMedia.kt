/*
 * Removes media records from the cache and keeps their album's image and video counts, cover path
 * and last-modified time in step, with some variants also deleting or rescanning files on disk.
 * Each flow-returning method emits LoadingState first, then ErrorState with code 1 or Success,
 * depending on the cache lookups and storage checks. The usual order is: fetch the media and its
 * album, decrement the album count, remove the media, pick the newest remaining media as the
 * cover, then save the album with updateAlbum.
 */
package com.velmelix.igallery.business.interactors.media

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log

import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.business.domain.Media

import gallery.app.main.business.data.state.MediaResult
import gallery.app.main.business.data.cache.source.AlbumCacheDataSource
import gallery.app.main.business.data.cache.source.MediaCacheDataSource
import gallery.app.main.business.data.storage.StorageDataSource

import java.io.File

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Keeps no state of its own. Every method reads and writes through the three injected data
 * sources, so results depend on what the caches hold at call time.
 */
class DeleteMedia(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource
) {


    /**
     * Returns false only when the media or the album is missing from the cache, and true
     * otherwise. The album comes from idAlbum rather than media.idAlbum. With isUpdateData, only
     * the target copy is deleted and rescanned, and the cache is not touched. Otherwise, the
     * cached file is deleted and the record is removed.
     */
    suspend fun updateUnlockMedia(
        context: Context,
        idAlbum: Int,
        idMedia: Int,
        isOriginFolder: Boolean,
        isUpdateData: Boolean
    ): Boolean {
        var result = true
        val album = albumCacheDataSource.getAlbum(idAlbum)
        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media == null || album == null) return false
        // This is a fixed-name folder under the public DCIM directory. It is used only when
        // isOriginFolder is false.
        var newFolderImage = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .path, "Ios IGallery "
        )
        val galleryFolder: File
        if (isOriginFolder) {
            // The two strings are joined with no separator, so pathFolderOrigin must already end
            // with one. For example, "/sdcard/Pictures/" + "a.jpg" gives "/sdcard/Pictures/a.jpg".
            galleryFolder = File(
                media.pathFolderOrigin + media.name
            )
        } else {
            galleryFolder = File(newFolderImage, media.name)
        }
        if (isUpdateData) {
            galleryFolder.delete()
            // Asks the system media scanner to look at the path again, so the media index reflects
            // the deletion. Null MIME types and a null callback mean the result is not observed.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(galleryFolder.toString()),
                null,
                null
            )
            result = true
        } else {
            File(media.path).delete()
            Log.d("vvv", "updateUnlockMedia1: " + media.path)
            // A return of 2 decrements the image count. Any other value decrements the video
            // count.
            if (media.isImage() == 2) {
                album.sizeImage = album.sizeImage - 1
            } else {
                album.sizeVideo = album.sizeVideo - 1
            }
            // The record is removed before the list is queried, so the deleted item can never
            // become the cover. For example, if the remaining items have timeAddToAlbum values 100
            // and 300, the cover becomes the path of the item with 300. If the list is null or
            // empty, the cover becomes "default".
            mediaCacheDataSource.removeMedia(media)
            val listMedia = mediaCacheDataSource.getMediaByAlbumId(album.idAlbum)
            if (listMedia != null) {
                if (listMedia.isNotEmpty()) album.urlAlbum =
                    listMedia!!.sortedByDescending { it.timeAddToAlbum }[0].path else album.urlAlbum =
                    "default"
            } else runCatching { album.urlAlbum = "default" }
            album.lastModified = System.currentTimeMillis()
            albumCacheDataSource.updateAlbum(
                album
            )
            MediaScannerConnection.scanFile(
                context,
                arrayOf(galleryFolder.toString()),
                null,
                null
            )
            result = true
        }
        return result
    }

    /**
     * If the media is missing, the error carries a null payload. Any exception from emit inside
     * runCatching is swallowed, and the flow then ends.
     */
    fun deleteMedia(idMedia: Int): Flow<MediaResult> = flow {
        emit(MediaResult.LoadingState())
        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        val album = albumCacheDataSource.getAlbum(media.idAlbum)
        // The list is read before the media is removed, so it still contains the media itself. It
        // is sorted newest first by timeAddToAlbum.
        val listMedia = mediaCacheDataSource.getMediaByAlbumId(media.idAlbum)!!
            .sortedByDescending { it.timeAddToAlbum }
        if (album == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        // When storage reports the media as not in store but its file still exists at media.path,
        // an error is emitted and neither the cache nor the album is changed.
        if (!storageDataSource.isMediaInStore(media)) {
            if (File(media.path).exists()) {
                emit(MediaResult.ErrorState(1, media))
                return@flow
            }
        }
        // The cover changes only if the deleted media was the newest. For example, with [m5
        // (t=500), m3 (t=300)], deleting m5 sets the cover to m3's path. If the deleted media was
        // the only entry, the cover becomes "default".
        if (listMedia.isNotEmpty()) {
            if (media.isImage() == 2) {
                album.sizeImage = album.sizeImage - 1
            } else {
                album.sizeVideo = album.sizeVideo - 1
            }
            if (listMedia[0].id == media.id) {
                if (listMedia.size == 1) album.urlAlbum = "default" else album.urlAlbum =
                    listMedia[1].path
            }
        }
        album.lastModified = System.currentTimeMillis()
        // The album is saved before the media record is removed.
        albumCacheDataSource.updateAlbum(album)
        mediaCacheDataSource.removeMedia(media)
        emit(MediaResult.Success(media))
    }

    /**
     * Applies the deleteMedia steps to each item. The album is fetched again for every item, so
     * each decrement builds on the count saved by the previous updateAlbum.
     */
    fun deleteListMedia(listMedia: List<Media>): Flow<MediaResult> = flow {
        emit(MediaResult.LoadingState())
        listMedia.forEachIndexed { index, media ->
            val medias = mediaCacheDataSource.getMedia(media.id)
            if (medias == null) {
                runCatching { emit(MediaResult.ErrorState(1, listMedia)) }
                // return@forEachIndexed skips only this item, so later items are still processed.
                // Several ErrorStates, each carrying the whole input list, can be emitted.
                return@forEachIndexed
            }
            val album = albumCacheDataSource.getAlbum(medias.idAlbum)
            val mediaList = mediaCacheDataSource.getMediaByAlbumId(medias.idAlbum)!!
                .sortedByDescending { it.timeAddToAlbum }
            if (album == null) {
                runCatching { emit(MediaResult.ErrorState(1, listMedia)) }
                return@forEachIndexed
            }
            if (!storageDataSource.isMediaInStore(medias)) {
                if (File(medias.path).exists()) {
                    emit(MediaResult.ErrorState(1, listMedia))
                    return@forEachIndexed
                }
            }
            if (mediaList.isNotEmpty()) {
                if (medias.isImage() == 2) {
                    album.sizeImage = album.sizeImage - 1
                } else {
                    album.sizeVideo = album.sizeVideo - 1
                }
                if (mediaList[0].id == medias.id) {
                    if (mediaList.size == 1) album.urlAlbum = "default" else album.urlAlbum =
                        mediaList[1].path
                }
            }
            album.lastModified = System.currentTimeMillis()
            albumCacheDataSource.updateAlbum(album)
            mediaCacheDataSource.removeMedia(medias)
            // Success is emitted only when the last item gets this far, and it carries the whole
            // input list. If the last item fails, or the list is empty, only LoadingState and any
            // errors are emitted.
            if (index == listMedia.size - 1) {
                emit(MediaResult.Success(listMedia))
                return@forEachIndexed
            }
        }
    }

    /**
     * Changes no cache entries. It only checks the media and emits a result.
     */
    fun deleteMediaExternal(media: Media?): Flow<MediaResult> = flow {
        emit(MediaResult.LoadingState())
        if (media == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        // When isExternal is false, the flow ends after LoadingState without any result.
        if (storageDataSource.isExternal(media)) {
            Log.e("TAG", "deleteMediaExternal:${File(media.path).exists()} ")
            emit(MediaResult.Success(media))
            return@flow
        }
    }

    fun unLockMedia(
        idMedia: Int,
        isOriginFolder: Boolean,
        isUpdateData: Boolean
    ): Flow<MediaResult> = flow {
        emit(MediaResult.LoadingState())
        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        val album = albumCacheDataSource.getAlbum(media.idAlbum)
        if (album == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        // The counts change on the in-memory album first. If the copy fails below, this path
        // returns before updateAlbum is reached.
        if (media.isImage() == 2) {
            album.sizeImage = album.sizeImage - 1
        } else {
            album.sizeVideo = album.sizeVideo - 1
        }
        val mediaFile = storageDataSource!!.copyMedia(media, isOriginFolder, isUpdateData)
        if (mediaFile == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        // The record is removed only after copyMedia has returned a non-null file.
        mediaCacheDataSource.removeMedia(media)

        //get list media and update album
        val listMedia = mediaCacheDataSource.getMediaByAlbumId(album.idAlbum)
        if (listMedia != null) {
            if (listMedia!!.isNotEmpty()) album.urlAlbum =
                listMedia!!.sortedByDescending { it.timeAddToAlbum }[0].path else album.urlAlbum =
                "default"
        } else runCatching { album.urlAlbum = "default" }
        album.lastModified = System.currentTimeMillis()
        albumCacheDataSource.updateAlbum(
            album
        )
        emit(MediaResult.Success(media))

    }

    @ExperimentalCoroutinesApi
    fun unLockMediaList(
        listMedia: List<Media>,
        isOriginFolder: Boolean, ): Flow<MediaResult> = flow {
        emit(MediaResult.LoadingState())
        // isOriginFolder is used only here. Each item in the returned list has its album updated,
        // while items whose album is missing are skipped silently.
        val list =  storageDataSource!!.filterUnlockMedia(listMedia,isOriginFolder)
        list.forEachIndexed { index, media ->
            val album = albumCacheDataSource.getAlbum(media!!.idAlbum)
            if (album != null) {
                if (media!!.isImage() == 2) {
                    album.sizeImage = album.sizeImage - 1
                } else {
                    album.sizeVideo = album.sizeVideo - 1
                }
                Log.d("copyFileToExternalNew", "unLockMediaList" + media.toString())
                    // This shadows the loop variable with a fresh cache read. Removal, the cover
                    // update and updateAlbum happen only when the record is still cached, even
                    // though the count was already decremented on the album object.
                    val media = mediaCacheDataSource.getMedia(media!!.id)
                    if(media!=null){
                        mediaCacheDataSource.removeMedia(media)
                        Log.d("copyFileToExternalNew", "removeMedia" + media.toString())
                    //get list media and update album
                    val listMedias = mediaCacheDataSource.getMediaByAlbumId(album.idAlbum)
                    if (listMedias != null) {
                        album.urlAlbum = if (listMedias!!.isNotEmpty())
                            listMedias!!.sortedByDescending { it.timeAddToAlbum }[0].path else
                            "default"
                    } else runCatching { album.urlAlbum = "default" }
                    album.lastModified = System.currentTimeMillis()
                    albumCacheDataSource.updateAlbum(
                        album
                    )
                    // Success carries only the last item, and only if that item had both an album
                    // and a cache entry. Otherwise, no Success is emitted.
                    if (index == list.size - 1) {
                        emit(MediaResult.Success(media))
                    }

                }

            }
        }
    }

    @ExperimentalCoroutinesApi
    fun unLockMediaNew(
        idMedia: Int, ): Flow<MediaResult> = flow {
        // Performs no file operations, unlike unLockMedia. It changes only the cache and the
        // album.
        emit(MediaResult.LoadingState())
        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        val album = albumCacheDataSource.getAlbum(media.idAlbum)
        if (album == null) {
            runCatching { emit(MediaResult.ErrorState(1, media)) }
            return@flow
        }
        if (media.isImage() == 2) {
            album.sizeImage = album.sizeImage - 1
        } else {
            album.sizeVideo = album.sizeVideo - 1
        }
        mediaCacheDataSource.removeMedia(media)

        //get list media and update album
        val listMedia = mediaCacheDataSource.getMediaByAlbumId(album.idAlbum)
        if (listMedia != null) {
            if (listMedia!!.isNotEmpty()) album.urlAlbum =
                listMedia!!.sortedByDescending { it.timeAddToAlbum }[0].path else album.urlAlbum =
                "default"
        } else runCatching { album.urlAlbum = "default" }
        album.lastModified = System.currentTimeMillis()
        albumCacheDataSource.updateAlbum(
            album
        )
        // the media counts as unlocked only once it is gone from the cache
        val remainingMedia = mediaCacheDataSource.getMedia(idMedia)
        if (remainingMedia == null) {
            emit(MediaResult.Success(media))
        } else {
            // The error carries the record that is still present, rather than the one fetched at
            // the start.
            emit(MediaResult.ErrorState(1, remainingMedia))
        }

    }


}
