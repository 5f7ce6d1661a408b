/*
 * These functions drive the playback time display of two video preview fragments. Each
 * startUpdateTime loops without end, switching to the main thread to call the matching
 * updateTimeVideo and then waiting 33 ms. updateTimeVideo reads the player's position and duration
 * and, while playWhenReady is set, moves the seek bar and sets both time labels. The loop stops
 * only when the calling coroutine is cancelled, at withContext or delay.
 */
package com.velmelix.igallery.framework.presentation.photovideo.videopreview

import app.core.shared.util.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PreviewVideoFragment.startUpdateTime() {
    // Refresh the playback time on the main thread every 33 ms
    while (true) {
        withContext(Dispatchers.Main) {
            updateTimeVideo(this@startUpdateTime)
        }
        delay(33)
    }
}
/**
 * Does nothing when player is null.
 */
fun updateTimeVideo(previewVideoFragment: PreviewVideoFragment) = previewVideoFragment.player?.let { player ->
    val currentPosition = player.currentPosition
    val duration = player.duration
    if (previewVideoFragment.playWhenReady)
        try {
            // Progress is scaled to the seek bar's max in Long arithmetic. Example: max 1000,
            // position 15000 ms and duration 60000 ms give 1000 * 15000 / 60000 = 250. A zero
            // duration throws ArithmeticException, and the empty catch skips that tick.
            previewVideoFragment.binding.seekTime.progress =
                (previewVideoFragment.binding.seekTime.max * currentPosition / duration).toInt()
            previewVideoFragment.binding.tvTimeCurrent.text = TimeFormatter.format(currentPosition)
            previewVideoFragment.binding.tvTimeDuration.text = TimeFormatter.format(duration)
        } catch (_: Exception) {
        }
}

suspend fun PreviewVideoGalleryFragment.startUpdateTime() {

    while (true){
        withContext(Dispatchers.Main) {
            updateTimeVideo(this@startUpdateTime)
        }
        delay(33)
    }

}

fun updateTimeVideo(previewVideoGalleryFragment: PreviewVideoGalleryFragment) =
    previewVideoGalleryFragment.player?.let { player ->
        val currentPosition = player.currentPosition
        val duration = player.duration
        if (previewVideoGalleryFragment.playWhenReady)
            try {
                // This uses the same scaling as the PreviewVideoFragment overload. Any exception
                // leaves the bar and labels unchanged until the next 33 ms tick.
                previewVideoGalleryFragment.binding.seekTime.progress =
                    (previewVideoGalleryFragment.binding.seekTime.max * currentPosition / duration)
                        .toInt()
                previewVideoGalleryFragment.binding.tvTimeCurrent.text =
                    TimeFormatter.format(currentPosition)
                previewVideoGalleryFragment.binding.tvTimeDuration.text =
                    TimeFormatter.format(duration)
            } catch (_: Exception) {
            }
    }
