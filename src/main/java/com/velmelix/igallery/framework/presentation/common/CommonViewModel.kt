/*
 * Exposes a loading flag and a LiveData of MediaResult lists of Dummy items to the UI. getDummies
 * fills that LiveData by collecting the GetDummies interactor's flow on background dispatchers.
 */
package com.velmelix.igallery.framework.presentation.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velmelix.igallery.business.domain.Dummy
import com.velmelix.igallery.business.domain.MediaResult
import com.velmelix.igallery.business.interactors.GetDummies
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonViewModel
@Inject
constructor(
    savedStateHandler: SavedStateHandle,
    private val getDummies: GetDummies

) : ViewModel() {
    
    val isLoading = MutableLiveData<Boolean>()

    val dummiesState: MutableLiveData<MediaResult<List<Dummy>>> = MutableLiveData()

    private suspend fun getDummies() {
        // The collection runs in a newly created scope, so this function returns at once; each
        // emitted MediaResult then replaces the current dummiesState value.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.IO) {
                getDummies.getDummies(true).collect {
                    withContext(Dispatchers.Main) {
                        dummiesState.postValue(it)
                    }
                }
            }
        }
    }
    
}
