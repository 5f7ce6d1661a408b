/*
 * Deletes media added to the album more than 30 whole days ago by passing them to the fragment's
 * view model, with the no-op deletion callback as the result handler.
 */
package com.velmelix.igallery.framework.presentation.main

import com.velmelix.igallery.business.domain.Media
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

internal class CheckJalroNexLambda (
    private val frag: MainFrag
) : (List<Media>?) -> Unit {
    override fun invoke(list: List<Media>?) {
        val currentDate = Calendar.getInstance()
        val calendar = Calendar.getInstance()

        val listJalroNexImage = list?.filter {
            calendar.time = Date(it.timeAddToAlbum)
            // toDays truncates, so an item added 30.9 days ago gives 30 and is kept, while one
            // added 31 days ago is deleted.
            TimeUnit.MILLISECONDS.toDays(currentDate.timeInMillis - calendar.timeInMillis)>30

        }

        // A null list, or no matching items, skips the delete call entirely.
        if (!listJalroNexImage.isNullOrEmpty()){
            frag.mediaActionViewModel.deleteMedia(listJalroNexImage.toMutableList(), CheckJalroNexCallback)
        }
    }

}
