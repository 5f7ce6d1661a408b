/*
 * Runs album create, read, rename, update and delete actions for the UI by collecting each
 * interactor flow in viewModelScope on IO. Results reach callers through per-call callbacks, or
 * through albums for the full list. Each method returns its launched Job, and all of them are
 * cancelled when the ViewModel is cleared.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.interactors.album.AddAlbum
import com.velmelix.igallery.model.interactors.album.DeleteAlbum
import com.velmelix.igallery.model.interactors.album.GetAlbumById
import com.velmelix.igallery.model.interactors.album.GetAllAlbum
import com.velmelix.igallery.model.interactors.album.UpdateAlbum
import app.data.resource.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@HiltViewModel
class AlbumActionViewModel @Inject constructor(
    savedStateHandler: SavedStateHandle,
    private val addAlbum: AddAlbum,
    private val deleteAlbum: DeleteAlbum,
    private val updateAlbum: UpdateAlbum,
    private val getAlbumById: GetAlbumById,
    private val listAlbum: GetAllAlbum
) : ViewModel() {


    /**
     * Written only by getAllDataAlbum, on Main, because MutableLiveData.value must be set on the
     * main thread; it stays null until the first Success arrives.
     */
    private val _albums : MutableLiveData<List<Album>> = MutableLiveData()
    val albums : LiveData<List<Album>> = _albums

    // Each action runs on IO and delivers successful results on the main thread.
    fun addAlbum(name : String, onComplete: (Album)->Unit) = viewModelScope.launch(Dispatchers.IO) {
        // collect handles every emission, so a flow that emits several Success values calls
        // onComplete each time; other Resource values are skipped and never reach the caller.
        addAlbum.addAlbum(name).collect {
            if (it is Resource.Success) withContext(Dispatchers.Main) { onComplete(it.data) }
        }
    }
    fun getAlbumById(idAlbum: Int, onComplete: (Album)-> Unit) = viewModelScope.launch(Dispatchers.IO) {
        getAlbumById.getAlbumById(idAlbum).collect {
            if (it is Resource.Success) withContext(Dispatchers.Main) { onComplete(it.data) }
        }
    }
    fun getAllAlbum(onComplete: (List<Album>)->Unit) = viewModelScope.launch(Dispatchers.IO) {
        listAlbum.getAllAlbum().collect {
            if (it is Resource.Success) withContext(Dispatchers.Main) { onComplete(it.data) }
        }
    }

    /*
    * publishes all albums to [albums]
    * */
    fun getAllDataAlbum() = viewModelScope.launch(Dispatchers.IO) {
        listAlbum.getAllAlbum().collect {
            // Each Success replaces the whole list, so observers see every later emission until
            // the scope ends.
            if (it is Resource.Success) withContext(Dispatchers.Main) { _albums.value = it.data }
        }
    }

    // The album by that name, added when none has it. One lookup runs at a time, so callers that
    // start together add it once.
    fun getAlbumByName(name: String, onComplete: (Album) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        val album = byName.withLock {
            // first() waits for the first Success and then stops collecting; if a flow ends
            // without one, it throws NoSuchElementException and onComplete is not called. Example:
            // with albums Trips and Pets, the name Pets returns the stored Pets without adding
            // anything.
            listAlbum.getAllAlbum().filterIsInstance<Resource.Success<List<Album>>>().first().data
                .firstOrNull { it.nameAlbum == name }
                ?: addAlbum.addAlbum(name).filterIsInstance<Resource.Success<Album>>().first().data
        }
        // The lock is released before switching to Main, so a slow callback does not delay other
        // lookups.
        withContext(Dispatchers.Main) { onComplete(album) }
    }

    fun renameAlbum(name:String, idAlbum: Int, onComplete: (Album)->Unit) = viewModelScope.launch(Dispatchers.IO) {
        updateAlbum.renameAlbum(idAlbum, name).collect {
            if (it is Resource.Success) withContext(Dispatchers.Main) { onComplete(it.data) }
        }
    }
    fun deleteAlbum(idAlbum: Int, onComplete: (Album)->Unit) = viewModelScope.launch(Dispatchers.IO) {
        deleteAlbum.deleteAlbum(idAlbum).collect {
            if (it is Resource.Success) withContext(Dispatchers.Main) { onComplete(it.data) }
        }
    }
    fun upDateAlbum(album: Album, onComplete: (Album)->Unit) = viewModelScope.launch(Dispatchers.IO) {
        updateAlbum.upDateAlbum(album).collect {
            if (it is Resource.Success) withContext(Dispatchers.Main) { onComplete(it.data) }
        }
    }

    private companion object {
        /**
         * Held in the companion object, this one mutex is shared by every instance of this
         * ViewModel, so lookups from different screens also wait on each other.
         */
        val byName = Mutex()
    }
}
