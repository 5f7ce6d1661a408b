/*
 * Holds screen state as LiveData and starts loading the Dummy list on creation, in viewModelScope
 * so clearing the view model cancels the work.
 */
package com.velmelix.igallery.ui.presentation.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelix.igallery.model.domain.Dummy
import com.velmelix.igallery.model.interactors.GetDummies
import app.data.resource.Resource
import kotlinx.coroutines.launch

class CommonViewModel(
    savedStateHandler: SavedStateHandle,
    getDummies: GetDummies
) : ViewModel() {
    /**
     * Kept non-private so the extension functions in this package can reach it.
     */
    val dummiesInteractor: GetDummies = getDummies
    val loading = MutableLiveData<Boolean>()
    val showLogin = MutableLiveData<Boolean>()
    val dummies = MutableLiveData<Resource<List<Dummy>>>()

    // The dummies sync starts with the view model: fetch, cache, then dummies tells the result.
    init {
        viewModelScope.launch { getDummies() }
    }
}
