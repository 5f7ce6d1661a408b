/*
 * Shares selection state between screens through LiveData. Each up method launches a coroutine on
 * the IO dispatcher in viewModelScope and posts one value to its field. postValue is needed
 * because that coroutine runs off the main thread. Observers receive values on the main thread,
 * and if several posts come quickly, only the last one may be delivered.
 */
package com.velmelix.igallery.framework.presentation.select

import com.velmelix.igallery.business.domain.Media
import app.gallery.framework.presentation.ui.select.FolderItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateDataViewModel : ViewModel() {
    //VIEW
    val positionData = MutableLiveData<Int>()
    val folderData = MutableLiveData<FolderItem>()
    val importData = MutableLiveData<Int>()


    // MEDIA
    val mediaData = MutableLiveData<Media>()
    val mediaListData = MutableLiveData<List<Media>>()
    /**
     * Unlike the other setters, this returns the Job, so a caller can join or cancel the post.
     */
    fun upTest(media: Media): Job = viewModelScope.launch(Dispatchers.IO) {
        mediaData.postValue(media)
    }

    fun upDateData(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            positionData.postValue(position)
        }
    }

    fun upDateFolder(folder: FolderItem) {
        viewModelScope.launch(Dispatchers.IO) {
            folderData.postValue(folder)
        }
    }

    fun upImport() {
        viewModelScope.launch(Dispatchers.IO) {
            // Every post carries the same value, 1, so observers treat each delivery as an import
            // event rather than reading a count.
            importData.postValue(1)
        }
    }

    fun upTestList(media: List<Media>) {
        viewModelScope.launch(Dispatchers.IO) {
            mediaListData.postValue(media)
        }
    }
}
