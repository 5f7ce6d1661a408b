/*
 * Runs media operations from the business interactors on the IO dispatcher and hands their results
 * back to callers through callbacks that run on the main thread. Each operation collects the
 * interactor's flow of MediaResult and reacts only to Success emissions, so other results reach no
 * callback. Adding a list first copies each file into the app's private files folder, then stores
 * that copy in the album. Thumbnail size is pushed into a LiveData that observers read through a
 * read-only view.
 */
package com.velmelix.igallery.framework.presentation.action

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.business.domain.ThumbSizeMedia
import com.velmelix.igallery.business.interactors.media.DeleteMedia
import com.velmelix.igallery.business.interactors.media.GetAllMedia
import com.velmelix.igallery.business.interactors.media.GetMediaById
import com.velmelix.igallery.business.interactors.media.GetMediaByIdAlbum
import com.velmelix.igallery.business.interactors.media.MediaAdder
import com.velmelix.igallery.business.interactors.media.MediaMover
import com.velmelix.igallery.business.state.MediaResult
import com.velmelix.igallery.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class MediaActionViewModel(
    savedStateHandler: SavedStateHandle,
    private val addMedia: MediaAdder,
    internal val deleteMedia: DeleteMedia,
    private val moveMedia: MediaMover,
    internal val getAllMedia: GetAllMedia,
    internal val getMediaById: GetMediaById,
    internal val getMediaByIdAlbum: GetMediaByIdAlbum,
    private val application: Context
) : ViewModel() {
    var selectedMedia: Media? = null
    var currentAlbum = "ALL"

    var pendingMedia: Media? = null

    private var albumIdLiveData: MutableLiveData<Int> = MutableLiveData()

    var albumId: LiveData<Int> = albumIdLiveData

    private var thumbSizeLiveData: MutableLiveData<ThumbSizeMedia> = MutableLiveData()

    /**
     * Read-only view of thumbSizeLiveData; setThumbSize is the only place in this class that
     * changes it.
     */
    var thumbSize: LiveData<ThumbSizeMedia> = thumbSizeLiveData

    /**
     * The callback runs once per Success emission with the value cast to Media?, so it may receive
     * null, or never run if the flow emits no Success. Returns the launched Job.
     */
    fun addMedia(idAlbum: Int, media: Media, onComplete: (Media?) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            addMedia.addMediaNew(idAlbum, media).collect(object : FlowCollector<MediaResult> {
                override suspend fun emit(value: MediaResult) {
                    if (value is MediaResult.Success) {
                        withContext(Dispatchers.Main) {
                            onComplete(value.value as Media?)
                        }
                    }
                }
            })
        }

    // Copies the media file into the app's files folder and points a copy of the media at it; null on failure.
    fun copyFileToInternal(media: Media): Media? {
        return try {
            Log.d("hhhh", "copyFileToInternal: 1 "+media.name )

            val data = media.copy()
            // Copies live under filesDir/file; the folder is created on first use.
            val cacheFolderPath = application.filesDir.path + "/file"
            val cacheFolder = File(cacheFolderPath)
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs()
            }
            val sourceFile = File(data.path)
            // Mirrors the source's parent path under the folder: a source of
            // /storage/emulated/0/DCIM/a.jpg becomes filesDir/file/storage/emulated/0/DCIM/a.jpg.
            // Kotlin's copyTo creates the missing parent folders.
            val targetFile = File(File(cacheFolder, sourceFile.parent ?: ""), data.name)
            // An existing target is reused as is, never overwritten; copyTo without overwrite
            // would otherwise throw. In both branches the returned copy points at the target file.
            if (!targetFile.exists()) {
                sourceFile.copyTo(targetFile)
                Log.d("hhhh", "copyFileToInternal: 2 "+data.path )

                Log.d("addMedia", "e.message.toString()")
                val sourcePath = data.path
                data.path = targetFile.path
                Log.d("hhhh", "copyFileToInternal: 3  "+data.path )
                data.uri = Uri.fromFile(targetFile).toString()
            }else{
                data.path = targetFile.path
                data.uri = Uri.fromFile(targetFile).toString()
                Log.d("hhhh", "copyFileToInternal:exit  "+data.path )

            }
            data
        }catch (e:Exception){
            Log.d("hhhh", "copyFileToInternal: Exception  "+e.message )
            null
        }

    }
    /**
     * Items are handled one after another in a single coroutine, and onComplete runs once at the
     * end with only the media the store returned on success, possibly an empty list.
     */
    fun addListMedia(idAlbum: Int, media: List<Media>,onComplete: (MutableList<Media>) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            val listSuccess= mutableListOf<Media>()
            media.forEach {
                val originalPath = it.path
                val copiedMedia = copyFileToInternal(it)
                // The copy is stored only if it came back non-null and its file really exists on
                // disk.
                if (copiedMedia != null && File(copiedMedia.path).exists()) {
                    Log.d("hhhh", "addListMedia: 1" )
                    addMedia.addMediaNew(idAlbum, copiedMedia).collect(object : FlowCollector<MediaResult> {
                        override suspend fun emit(value: MediaResult) {
                            // Only a successful result with a non-null value is added to the list
                            // handed to onComplete.
                            if (value is MediaResult.Success && value.value!=null) {
                                val media = value.value as Media
                                Log.d("hhhh", "addListMedia: 2 "+media.path )
                                listSuccess.add(media)
                                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R){
                                    Log.d("hhhh", "addListMedia: 3 "+FileUtils.getRealPath(application,originalPath)+" "+originalPath )

                                }

                            }

                        }
                    })
                }else{
                    Log.d("hhhh", "addListMedia: 2 "+copiedMedia )
                    // When the copy fails the item is skipped; this query of the album only logs
                    // its result and adds nothing to the returned list.
                    getMediaByIdAlbum.getMediaByIdAlbum(idAlbum).collect(object : FlowCollector<MediaResult> {
                        override suspend fun emit(value: MediaResult) {
                            if (value is MediaResult.Success) {
                                Log.e("TAG", "addListMedia: 2 " +value )


                            }

                        }
                    })
                }
            }
            // Switching to the main thread means the caller can touch views safely from
            // onComplete.
            withContext(Dispatchers.Main) {
                onComplete(listSuccess)
            }
        }


    /**
     * onComplete runs on the main thread for each Success emission, with the value cast to a list
     * that may be null.
     */
    fun deleteListMedia(listMedia: List<Media>, onComplete: (MutableList<Media>?) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            deleteMedia.deleteListMedia(listMedia).collect(object : FlowCollector<MediaResult> {
                override suspend fun emit(value: MediaResult) {
                    if (value is MediaResult.Success) {
                        withContext(Dispatchers.Main) {
                            @Suppress("UNCHECKED_CAST")
                            onComplete(value.value as MutableList<Media>?)
                        }
                    }
                }
            })
        }


    /**
     * Each Success value is cast to a non-null MutableList<Media> and delivered on the main
     * thread.
     */
    fun getMediaByIdAlbum(idAlbum: Int, onComplete: (MutableList<Media>) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            getMediaByIdAlbum.getMediaByIdAlbum(idAlbum).collect(object : FlowCollector<MediaResult> {
                override suspend fun emit(value: MediaResult) {
                    if (value is MediaResult.Success) {
                        withContext(Dispatchers.Main) {
                            @Suppress("UNCHECKED_CAST")
                            onComplete(value.value as MutableList<Media>)
                        }
                    }
                }
            })
        }


    /**
     * Assigning value directly requires the main thread, as LiveData's setValue does; from a
     * background thread postValue would be needed.
     */
    fun setThumbSize(thumb: ThumbSizeMedia) {
        thumbSizeLiveData.value = thumb
    }
}
