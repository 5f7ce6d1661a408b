/*
 * Deletes the given media whose timeAddToAlbum is more than 30 days old. A null or empty list, or
 * one with no item that old, deletes nothing.
 */
package com.velmelix.igallery.ui.presentation.main

import com.velmelix.igallery.model.domain.Media

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class CheckJalroNexCallback(private val fragment: MainFragment): (List<Media>?) -> Unit {
    override fun invoke(mediaInRecycleDeteled: List<Media>?) {
        val today = Calendar.getInstance()
        val fileTime = Calendar.getInstance()
        val pathToDelete = mediaInRecycleDeteled?.mapNotNull {
            fileTime.time = Date(it.timeAddToAlbum)
            // toDays truncates, so an item 30 days and 23 hours old counts as 30 and is kept,
            // while one 31 days old is deleted.
            if (TimeUnit.MILLISECONDS.toDays(today.timeInMillis - fileTime.timeInMillis) > 30) {
                it
            } else null
        }
        if (!pathToDelete.isNullOrEmpty()) {
            fragment.mediaActionViewModel.deleteListMedia(pathToDelete.toList()) {}
        }
    }
}
