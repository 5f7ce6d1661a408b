/*
 * Deletes media while keeping the album rows in the cache consistent with them. invoke passes an
 * Int id to deleteMedia and passes any other value, cast to Media, to deleteMediaExternal.
 * deleteMedia and deleteListMedia each look up the media and its album, then check storage. On
 * success they decrement the album's image or video count, move the cover to the next newest item
 * if needed, save the album, and then remove the media row. Each flow emits Loading first, then
 * Success or Error. updateUnlockMedia works directly on files and recomputes the cover from the
 * media that remain.
 */
package com.velmelix.igallery.model.interactors.media

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import app.data.cache.source.AlbumCacheDataSource
import app.data.cache.source.MediaCacheDataSource
import app.data.resource.Resource
import app.data.storage.source.StorageDataSource
import com.velmelix.igallery.model.domain.Media
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteMedia(
    val albumCacheDataSource: AlbumCacheDataSource,
    val mediaCacheDataSource: MediaCacheDataSource,
    val storageDataSource: StorageDataSource
) {

    operator fun invoke(params: Any?): Flow<Resource<Media>>{
        // A value that is not an Int goes through the Media cast, so null or any other type makes
        // this call throw.
        return if(params is Int) {
            deleteMedia(params)
        } else {
            deleteMediaExternal(params as Media)
        }
    }

    fun deleteMedia(idMedia: Int) = flow<Resource<Media>> {
        emit(Resource.Loading())
        val media = mediaCacheDataSource.getMedia(idMedia)
        if (media == null) {
            // runCatching swallows any exception thrown by emit, and the flow then ends without
            // touching storage.
            runCatching { emit(Resource.Error(1, media)) }
            return@flow
        }

        val album = albumCacheDataSource.getAlbum(media.idAlbum)
        // The list is sorted newest first by timeAddToAlbum, so index 0 is the item that decides
        // the cover.
        val listMediasInAlbum =
            mediaCacheDataSource.getMediaByAlbum(media.idAlbum).sortedWith(TimeAddToAlbumComparator())

        if (album == null) {
            runCatching { emit(Resource.Error(1, media)) }
            return@flow
        }

        // A file already gone counts as deleted so stale cache rows still get removed; exists()
        // runs only if existsOnStorage (which deletes the file) returns false.
        if(storageDataSource.existsOnStorage(media) || !File(media.path).exists()) {
            if(listMediasInAlbum.isNotEmpty()) {
                // A value of 2 counts as an image, and every other value counts as a video.
                if(media.isImage == 2) {
                    album.sizeImage = album.sizeImage - 1
                } else {
                    album.sizeVideo = album.sizeVideo - 1
                }

                // Example: for media added at times 30, 20 and 10, deleting the one at 30 moves
                // the cover to the path of the one at 20. If it was the only item, the cover
                // becomes "default".
                if(listMediasInAlbum[0].id == media.id) {
                    if(listMediasInAlbum.size == 1) {
                        album.urlAlbum = "default"
                    } else {
                        album.urlAlbum = listMediasInAlbum[1].path
                    }
                }
            }
            album.lastModified = System.currentTimeMillis()
            albumCacheDataSource.updateAlbum(album)
            mediaCacheDataSource.deleteMedia(media)
            emit(Resource.Success(media))
        } else {
            // This branch runs only when existsOnStorage returns false and the file is still
            // present.
            emit(Resource.Error(1, media))
        }
    }

    fun deleteMediaExternal(media: Media?) = flow<Resource<Media>> {
        emit(Resource.Loading())
        if (media == null) {
            runCatching { emit(Resource.Error(1, media)) }
            return@flow
        }

        // When this returns false, nothing follows Loading: no Success and no Error.
        if(storageDataSource.deleteMediaExternal(media)) {
            Log.e("TAG", "deleteMediaExternal:${File(media.path).exists()} ")
            emit(Resource.Success(media))
        }
    }

    fun unLockMedia(idMedia: Int, isOriginFolder: Boolean, isUpdateData: Boolean) = flow<Resource<Media>> {
        // Flows are cold, so unLockMediaFlow runs each time this flow is collected and never runs
        // before that.
        unLockMediaFlow(this@DeleteMedia, idMedia, isOriginFolder, isUpdateData)
    }

    fun unLockMediaNew(idMedia: Int) = flow<Resource<Media>> {
        unLockMediaNew1(this@DeleteMedia, idMedia)
    }

    /**
     * Returns false when the album or the media row is missing. The album's image and video counts
     * are not changed here.
     */
    suspend fun updateUnlockMedia(context:Context, albumId: Int, mediaId: Int, isToOrigin: Boolean, isDeleteForever: Boolean = false):Boolean {
        val album = albumCacheDataSource.getAlbum(albumId)
        val media = mediaCacheDataSource.getMedia(mediaId)
        if (media==null || album==null)return false
        val folderPathPublic = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).path, "Ios IGallery "
        )
        // The path is built by plain string concatenation, so pathFolderOrigin must end with a
        // separator.
        val file = if (isToOrigin) File(media.pathFolderOrigin + media.name)
        else File(folderPathPublic, media.name)
        // Deleting forever removes only the target file and leaves the cache rows and the file at
        // media.path in place.
        if (isDeleteForever) {
            file.delete()
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
            return true
        }
        File(media.path).delete()
        Log.d("vvv", "updateUnlockMedia1: "+media.path)
        //1 delete media
        mediaCacheDataSource.deleteMedia(media)
        //2 update album cover
        val listMediaByAlbum = mediaCacheDataSource.getMediaByAlbum(album.idAlbum)
        if (listMediaByAlbum==null){
            runCatching { album.urlAlbum = "default" }
        }else{
            if (listMediaByAlbum.isNotEmpty()){
                // TimeAddComparator sorts newest first, so first() is the most recently added
                // media that remains.
                album.urlAlbum = listMediaByAlbum.sortedWith(TimeAddComparator()).first().path
            }else{
                album.urlAlbum = "default"
            }
        }
        album.lastModified = System.currentTimeMillis()

        //3 save the album with its new cover
        albumCacheDataSource.updateAlbum(album)
        // Scans the target file rather than media.path, so the media index picks up that location.
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
        return true
    }

    suspend fun deleteListMedia(listMedia: List<Media>): Flow<Resource<List<Media>>> {
        return flow {
            //Emit loading
            emit(Resource.Loading())
            // An error on one item does not stop the loop. Success is emitted only at the last
            // index, so a failure on the last item means Success is never sent. Example: with
            // three items and a failure on the second, the flow emits Error and then Success.
            listMedia.forEachIndexed { index, media ->
                val fileMediaInWhile = mediaCacheDataSource.getMedia(media.id)
                if (fileMediaInWhile == null){
                    runCatching { emit(Resource.Error(1, listMedia)) }
                }else{
                    // 1. get attributes ---------------------------------------------------
                    val album = albumCacheDataSource.getAlbum(fileMediaInWhile.idAlbum)
                    // The list is read again for each item, so the cover choice reflects rows
                    // deleted earlier in the loop. A null result makes the !! throw.
                    val listMediaByAlbum = mediaCacheDataSource.getMediaByAlbum(fileMediaInWhile.idAlbum)!!.sortedWith(ListTimeAddComparator())
                    //Check error
                    if (album == null){
                        runCatching { emit(Resource.Error(1, listMedia)) }
                    }else{
                        // This is the same rule as in deleteMedia, negated: the item fails only
                        // when the storage check is false and the file still exists.
                        if (!storageDataSource.existsOnStorage(fileMediaInWhile) && File(fileMediaInWhile.path).exists()) {
                            emit(Resource.Error(1, listMedia))
                        }else{
                            // 2 album ---------------------------------------------------
                            if (listMediaByAlbum.isNotEmpty()) {
                                //2.1 Decrease album attributes
                                if (fileMediaInWhile.isImage == 2)
                                    album.sizeImage--
                                else album.sizeVideo--
                                //2.2. Update album cover
                                if (listMediaByAlbum[0].id == fileMediaInWhile.id){
                                    if (listMediaByAlbum.size==1){
                                        album.urlAlbum = "default"
                                    }else{
                                        album.urlAlbum = listMediaByAlbum[1].path
                                    }
                                }
                            }
                            album.lastModified = System.currentTimeMillis()
                            albumCacheDataSource.updateAlbum(album)
                            // 3. Delete --------------------------------------
                            mediaCacheDataSource.deleteMedia(fileMediaInWhile)
                            // 4. All is ok emit success
                            if (index == listMedia.size-1){
                                emit(Resource.Success( listMedia))
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * compareValues treats null as the smallest value, and the arguments are swapped, so entries
     * with a null time sort after all the others.
     */
    private class TimeAddComparator : Comparator<Media> {
        override fun compare(o1: Media?, o2: Media?) = compareValues(o2?.timeAddToAlbum, o1?.timeAddToAlbum)
    }

    /**
     * Gives the same ordering as TimeAddComparator and TimeAddToAlbumComparator.
     */
    private class ListTimeAddComparator : Comparator<Media> {
        override fun compare(o1: Media?, o2: Media?) = compareValues(o2?.timeAddToAlbum, o1?.timeAddToAlbum)
    }
}
