package com.velmelix.igallery.model.interactors.media

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import app.data.resource.Resource
import app.data.cache.source.AlbumCacheDataSource
import app.data.cache.source.MediaCacheDataSource
import app.data.storage.source.StorageDataSource
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class DeleteMedia(
    private val albumCacheDataSource: AlbumCacheDataSource,
    private val mediaCacheDataSource: MediaCacheDataSource,
    private val storageDataSource: StorageDataSource,
) {
    suspend fun updateUnlockMedia(context:Context, albumId: Int, mediaId: Int, isToOrigin: Boolean, isDeleteForever: Boolean = false):Boolean {
        val album = albumCacheDataSource.getAlbum(albumId)
        val media = mediaCacheDataSource.getMedia(mediaId)
        // Nothing is deleted when either record is missing from the cache.
        if (media==null || album==null)return false
        val folderPathPublic = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).path, "Ios IGallery "
        )
        // pathFolderOrigin is joined to the name as plain text, so it must end with a separator.
        val file = if (isToOrigin) File(media.pathFolderOrigin + media.name)
        else File(folderPathPublic, media.name)
        // Only the target file is removed here; the caches and album stay as they are.
        if (isDeleteForever) {
            file.delete()
            // The scan lets the media index notice the changed or removed file.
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
                // The newest remaining item becomes the cover; an empty or null list gives
                // "default".
                album.urlAlbum = listMediaByAlbum.sortedWith(TimeAddComparator()).first().path
            }else{
                album.urlAlbum = "default"
            }
        }
        album.lastModified = System.currentTimeMillis()

        //3 delete current album out cache
        albumCacheDataSource.deleteAlbum(album)
        MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
        return true
    }

    suspend fun deleteListMedia(listMedia: List<Media>): Flow<Resource<List<Media>>> {
        return flow {
            //Emit loading
            emit(Resource.Loading())
            listMedia.forEachIndexed { index, media ->
                val fileMediaInWhile = mediaCacheDataSource.getMedia(media.id)
                if (fileMediaInWhile == null){
                    runCatching { emit(Resource.Error(errorCode = 1, listMedia)) }
                }else{
                    // 1. get attributes ---------------------------------------------------
                    val album = albumCacheDataSource.getAlbum(fileMediaInWhile.idAlbum)
                    val listMediaByAlbum = mediaCacheDataSource.getMediaByAlbum(fileMediaInWhile.idAlbum)!!.sortedWith(ListTimeAddComparator())
                    //Check error
                    if (album == null){
                        runCatching { emit(Resource.Error(errorCode = 1, listMedia)) }
                    }else{
                        // Reports an error, and keeps the caches, when storage says the item is
                        // not there but a file still exists at its path.
                        if (!storageDataSource.existsOnStorage(fileMediaInWhile) && File(fileMediaInWhile.path).exists()) {
                            emit(Resource.Error(errorCode = 1, listMedia))
                        }else{
                            // 2 album ---------------------------------------------------
                            if (listMediaByAlbum.isNotEmpty()) {
                                //2.1 Decrease album attributes
                                if (fileMediaInWhile.isImage() == 2)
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
                            albumCacheDataSource.deleteAlbum(album)
                            // 3. Delete --------------------------------------
                            mediaCacheDataSource.deleteMedia(fileMediaInWhile)
                            // 4. All is ok emit success
                            if (index == listMedia.size-1){
                                emit(Resource.Success( data =  listMedia))
                            }
                        }
                    }
                }
            }
        }

    }

    private class TimeAddComparator : Comparator<Media> {
        /**
         * Sorts newest first: arguments are swapped, so times 100 and 300 order as 300, 100. With
         * compareValues a null time counts as smaller, so such items go last.
         */
        override fun compare(o1: Media?, o2: Media?) = compareValues(o2?.timeAddToAlbum, o1?.timeAddToAlbum)
    }

    private class ListTimeAddComparator : Comparator<Media> {
        override fun compare(o1: Media?, o2: Media?) = compareValues(o2?.timeAddToAlbum, o1?.timeAddToAlbum)
    }
}
