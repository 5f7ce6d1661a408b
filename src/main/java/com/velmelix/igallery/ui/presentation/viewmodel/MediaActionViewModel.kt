/*
 * Connects the media interactors to the screens: each action launches a coroutine in
 * viewModelScope on the IO dispatcher, collects the interactor's Resource flow and switches to the
 * main thread before handing results to a callback. Some actions pass their bodies to helper
 * objects that take this view model and reach the interactors and application context through its
 * public properties. Thumbnail size and album count are exposed as read-only LiveData over private
 * mutable holders, while selection state lives in plain vars. Any work still running is cancelled
 * when the view model is cleared.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.media.AlbumMediaLink
import app.data.repository.media.MediaStore2
import app.data.resource.Resource
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.domain.ThumbSizeMedia
import com.velmelix.igallery.model.interactors.media.AddMedia
import com.velmelix.igallery.model.interactors.media.DeleteMedia
import com.velmelix.igallery.model.interactors.media.GetMediaById
import com.velmelix.igallery.model.interactors.media.GetMediaByIdAlbum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaActionViewModel(
    savedStateHandler: SavedStateHandle,
    val addMedia: AddMedia,
    val deleteMedia: DeleteMedia,
    val moveMedia: AlbumMediaLink,
    val getAllMedia: MediaStore2,
    val getMediaById: GetMediaById,
    val getMediaByIdAlbum: GetMediaByIdAlbum,
    val application: Context
) : ViewModel() {

    private val mutableAlbumCount = MutableLiveData<Int>()
    val albumCount: LiveData<Int> = mutableAlbumCount

    private val mutableThumbSize = MutableLiveData<ThumbSizeMedia>()
    val thumbSize: LiveData<ThumbSizeMedia> = mutableThumbSize

    var selectedMedia: Media? = null
    var lastMedia: Media? = null
    var albumFilter = "ALL"

    /** The id of the media the detail pager shows. */
    val selectedMediaId = MutableLiveData<Int>()

    fun addMedia(
        idAlbum: Int, media: Media,
        onComplete: (Media) -> Unit
    ): Job {
        // Runs on the IO dispatcher; onComplete is posted to the main thread, once per successful
        // result.
        return viewModelScope.launch(Dispatchers.IO) {
            addMedia.addMedia(idAlbum, media)
                .collect {
                    // A success without data falls back to the media passed in; other results are
                    // not reported.
                    when(it) {
                        is Resource.Success -> {
                            withContext(Dispatchers.Main) { onComplete(it.data ?: media) }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Like the other expression-bodied launchers, this returns the launched Job, so the caller can
     * cancel or join it.
     */
    fun setMediaFavorite(media: Media, onComplete: (Media) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        SetMediaFavoriteAction(this@MediaActionViewModel, media, onComplete).run()
    }

    /**
     * This assigns value directly, so it must be called on the main thread, because LiveData
     * throws when its value is set from a background thread.
     */
    fun setThumbSize(thumb: ThumbSizeMedia) {
        mutableThumbSize.value = thumb
    }

    /**
     * Every outcome except Loading calls onComplete, and both failures and successes without data
     * pass back listMedia unchanged.
     */
    fun deleteListMedia(
        listMedia: List<Media>,
        onComplete: (List<Media>) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        deleteMedia.deleteListMedia(listMedia).collect {
            when(it) {
                // Loading is not a result: the callers clear or redraw the list they handed in.
                is Resource.Loading -> {}
                is Resource.Success -> {
                    withContext(Dispatchers.Main) { onComplete(it.data ?: listMedia) }
                }
                else -> withContext(Dispatchers.Main) { onComplete(listMedia) }
            }
        }
    }

    /**
     * Every emission reaches onComplete, including non-success ones, which deliver an empty list.
     * If the flow emits Loading before its data, the callback runs first with an empty list and
     * then again with the albums' media.
     */
    fun getMediaByIdAlbum(idAlbum: Int, onComplete: (List<Media>) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        getMediaByIdAlbum.getMediaByIdAlbum(idAlbum)
            .collect {
            when(it) {
                is Resource.Success -> {
                    withContext(Dispatchers.Main) { onComplete(it.data ?: listOf()) }
                }
                else -> withContext(Dispatchers.Main) { onComplete(listOf()) }
            }
        }
    }

    // Launchers of the coroutine bodies kept in DeleteMediaCoroutine, UnlockMediaAndComplete,
    // UnlockMediaListAndComplete, MediaByIdAlbumCollector, MoveMediaAction and MoveListMediaAction.
    fun deleteMedia(idMedia: Int, onComplete: (Media) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        DeleteMediaCoroutine(this@MediaActionViewModel, idMedia, onComplete).execute()
    }

    fun unLockMedia(mediaId: Int, restoreOriginal: Boolean, changedView: Boolean, onComplete: (Media?) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            unlockMediaAndComplete(mediaId, restoreOriginal, changedView, onComplete)
        }

    fun unLockMediaList(listMedia: List<Media>, isOriginFolder: Boolean, onComplete: (Media?) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            unlockMediaListAndComplete(listMedia, isOriginFolder, onComplete)
        }

    /**
     * This runs the same query as getMediaByIdAlbum, but MediaByIdAlbumCollector handles the
     * results instead of the inline when.
     */
    fun getMediaByAlbumId(idAlbum: Int, onComplete: (List<Media>) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        getMediaByIdAlbum.getMediaByIdAlbum(idAlbum).collect(MediaByIdAlbumCollector(onComplete))
    }

    fun moveMedia(idMedia: Int, idAlbum: Int, onComplete: (Media) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        MoveMediaAction(this@MediaActionViewModel, idMedia, idAlbum, onComplete).run()
    }

    fun moveListMedia(listMedia: List<Media>, idAlbum: Int, onComplete: (List<Media>) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            MoveListMediaAction(this@MediaActionViewModel, listMedia, idAlbum, onComplete).run()
        }

    fun addListMedia(idAlbum: Int, media: List<Media>, onComplete: (List<Media>) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // listAdd only gains the items whose add succeeded with data: with three inputs and
            // one failure, onComplete receives two.
            val listAdd = arrayListOf<Media>()
            // Items are added one after another, because each flow is collected to completion
            // before the next starts. A fresh AddListCollector is bound to each item's own path.
            media.forEach {
                addMedia.addMedia(idAlbum, it)
                    .collect(AddListCollector(listAdd, this@MediaActionViewModel, it.path))
            }
            // This runs once, after every item's flow has finished, and it runs even when listAdd
            // is empty.
            withContext(Dispatchers.Main) {
                onComplete(listAdd)
            }
        }
    }
}
