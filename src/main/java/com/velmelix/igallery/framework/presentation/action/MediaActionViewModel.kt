/*
 * Runs media actions, moving media to an album or marking it as a favorite, and reports their
 * outcome to a caller's callback. Each action launches a coroutine in viewModelScope that collects
 * the use case's flow and hands the value of each MediaResult.Success to the callback on the main
 * thread. Other results are dropped, so the callback does not fire for them. The coroutines are
 * cancelled when the view model is cleared.
 */
package com.velmelix.igallery.framework.presentation.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.business.domain.MediaResult
import com.velmelix.igallery.business.interactors.media.AddMedia
import com.velmelix.igallery.business.interactors.media.MoveMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaActionViewModel(
    private val moveMediaUseCase: MoveMedia,
    private val setMediaAsFavoriteUseCase: AddMedia
) : ViewModel() {

    fun moveMedia(idMedia: Int, idAlbum: Int, onComplete: (Any) -> Unit) {
        viewModelScope.launch {
            val flowCount = moveMediaUseCase.moveMedia(idMedia, idAlbum)
            // The callback runs once for each Success the flow emits, so several emissions mean
            // several calls.
            flowCount.collect {
                if (it is MediaResult.Success){
                    // Switches to the main dispatcher so the callback can safely update UI.
                    withContext(Dispatchers.Main){
                        onComplete(it.value)
                    }
                }
            }
        }
    }

    fun setMediaFavorite(media: Media, onComplete: (Any) -> Unit) {
        viewModelScope.launch {
            setMediaAsFavoriteUseCase.setMediaFavorite(media).collect {
                if (it is MediaResult.Success)
                    withContext(Dispatchers.Main) {
                        onComplete(it.value)
                    }
            }
        }
    }

    // Delivers a successful unlock result to the callback on the main thread
    private suspend fun MediaActionViewModel.handleUnLockResult(result : MediaResult, onComplete: (Any) -> Unit) {
        if (result is MediaResult.Success) {
            withContext(Dispatchers.Main) {
                onComplete(result.value)
            }
        }
    }

}
