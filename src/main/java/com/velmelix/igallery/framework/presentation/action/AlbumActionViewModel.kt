/*
 * Runs album create, lookup, listing, rename, update and delete through injected interactors. Each
 * call launches a coroutine on the IO dispatcher in viewModelScope and returns its Job. It
 * collects the interactor's flow of MediaResult and hands only Success data to the caller,
 * switching to the Main dispatcher first. getAllDataAlbum publishes the album list through the
 * observable albums instead of a callback.
 */
package com.velmelix.igallery.framework.presentation.action

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.business.domain.MediaResult
import com.velmelix.igallery.business.interactors.album.AddAlbum
import com.velmelix.igallery.business.interactors.album.DeleteAlbum
import com.velmelix.igallery.business.interactors.album.GetAlbumById
import com.velmelix.igallery.business.interactors.album.GetAllAlbum
import com.velmelix.igallery.business.interactors.album.UpdateAlbum
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumActionViewModel @ViewModelInject constructor(
    @Assisted savedStateHandler: SavedStateHandle,
    val addAlbum: AddAlbum,
    val deleteAlbum: DeleteAlbum,
    val updateAlbum: UpdateAlbum,
    val getAlbumById: GetAlbumById,
    val listAlbum: GetAllAlbum
) : ViewModel() {

    /**
     * Mutable backing store for albums, which exposes it read-only; only getAllDataAlbum writes
     * it, on the Main dispatcher.
     */
    private val mutableAlbums = MutableLiveData<List<Album>>()
    val albums: LiveData<List<Album>> = mutableAlbums

    /**
     * The callback runs once per Success the flow emits, so it may run more than once or not at
     * all.
     */
    fun addAlbum(name: String, onComplete: (data: Album) -> Unit) = viewModelScope.launch(IO) {
        addAlbum.addAlbum(name).collect { result ->
            when (result) {
                is MediaResult.Success -> {
                    // Switching to Main lets callbacks touch views; collect suspends here, so the
                    // next emission waits until the callback returns.
                    withContext(Main) { onComplete(result.data) }
                }
                is MediaResult.Loading -> {

                }
                is MediaResult.Error -> {

                }
            }
        }
    }

    /**
     * The interactor looks up the album by its id; on Success the callback receives the matching
     * Album.
     */
    fun getAlbumById(idAlbum: Int, onComplete: (data: Album) -> Unit) = viewModelScope.launch(IO) {
        getAlbumById.getAlbumById(idAlbum).collect { result ->
            when (result) {
                is MediaResult.Success -> {
                    withContext(Main) { onComplete(result.data) }
                }
                is MediaResult.Loading -> {

                }
                is MediaResult.Error -> {

                }
            }
        }
    }

    /**
     * Hands the list to the callback rather than storing it, so only this caller sees the result.
     */
    fun getAllAlbum(onComplete: (data: List<Album>) -> Unit) = viewModelScope.launch(IO) {
        listAlbum.getAllAlbum().collect { result ->
            when (result) {
                is MediaResult.Success -> {
                    withContext(Main) { onComplete(result.data) }
                }
                is MediaResult.Loading -> {

                }
                is MediaResult.Error -> {

                }
            }
        }
    }

    /**
     * Each Success replaces the whole list in albums, and observers receive the newest one.
     */
    fun getAllDataAlbum() = viewModelScope.launch(IO) {
        listAlbum.getAllAlbum().collect { result ->
            when (result) {
                is MediaResult.Success -> {
                    withContext(Main) {
                        // LiveData.setValue must run on the main thread, which is why this
                        // assignment sits inside withContext(Main).
                        mutableAlbums.value = result.data
                    }
                }
                is MediaResult.Loading -> {

                }
                is MediaResult.Error -> {

                }
            }
        }
    }

    /**
     * The parameters arrive as name then id, but the interactor takes id then name, so keep this
     * order when changing either side.
     */
    fun renameAlbum(name: String, idAlbum: Int, onComplete: (data: Album) -> Unit) =
        viewModelScope.launch(IO) {
            updateAlbum.renameAlbum(idAlbum, name).collect { result ->
                when (result) {
                    is MediaResult.Success -> {
                        withContext(Main) { onComplete(result.data) }
                    }
                    is MediaResult.Loading -> {

                    }
                    is MediaResult.Error -> {

                    }
                }
            }
        }

    /**
     * On Success the callback receives the Album from the interactor's result.
     */
    fun deleteAlbum(idAlbum: Int, onComplete: (data: Album) -> Unit) = viewModelScope.launch(IO) {
        deleteAlbum.deleteAlbum(idAlbum).collect { result ->
            when (result) {
                is MediaResult.Success -> {
                    withContext(Main) { onComplete(result.data) }
                }
                is MediaResult.Loading -> {

                }
                is MediaResult.Error -> {

                }
            }
        }
    }

    /**
     * Passes the whole Album object to the interactor; on Success the callback receives the Album
     * from its result.
     */
    fun upDateAlbum(album: Album, onComplete: (result: Album) -> Unit) = viewModelScope.launch(IO) {
        updateAlbum.upDateAlbum(album).collect { result ->
            when (result) {
                is MediaResult.Success -> {
                    withContext(Main) { onComplete(result.data) }
                }
                is MediaResult.Loading -> {

                }
                is MediaResult.Error -> {

                }
            }
        }
    }
}
