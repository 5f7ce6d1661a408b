/*
 * Holds the selection screen's shared state as LiveData that other components update through small
 * setter methods. Each setter launches a coroutine on the main dispatcher in viewModelScope, so
 * the value is assigned on the main thread. Once the ViewModel is cleared, its scope is cancelled.
 */
package com.velmelix.igallery.ui.presentation.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.list.ListHelper
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateDataViewModel : ViewModel() {
    val position = MutableLiveData<Int>()
    val folder = MutableLiveData<ListHelper>()
    val importResult = MutableLiveData<Int>()
    val selectedMedia = MutableLiveData<Media>()
    val mediaList = MutableLiveData<List<Media>>()

    fun upDateData(i: Int){
        viewModelScope.launch(Dispatchers.Main) {
            position.value = i
        }
    }
    /**
     * Unlike the other setters, this one returns the launched Job, so a caller can join or cancel
     * it.
     */
    fun publishMedia(media: Media) = viewModelScope.launch(Dispatchers.Main) {
        selectedMedia.value = media
    }
    fun upTestList(list: List<Media>){
        viewModelScope.launch(Dispatchers.Main) {
            mediaList.value = list
        }
    }
    fun upDateFolder(f: ListHelper){
        viewModelScope.launch(Dispatchers.Main) {
            folder.value = f
        }
    }

    fun upImport(){
        viewModelScope.launch(Dispatchers.Main) {
            // Always writes 1, so observers should treat it as a signal rather than a count.
            importResult.value = 1
        }
    }
}
