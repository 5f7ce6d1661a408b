/*
 * Polls a player about every 33 ms and mirrors its position into the fragment's seek bar and time
 * labels while autoPlay is set. One extension serves PreviewVideoFragment and a matching one
 * serves PreviewVideoGalleryFragment. Each loop runs until the calling coroutine is cancelled, and
 * it touches views only inside Dispatchers.Main.
 */
package com.velmelix.igallery.ui.presentation.photovideo.videopreview

import app.ui.filter.TimeFormatter.formatDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PreviewVideoFragment.startUpdateTime() {
    while (true) {
        withContext(Dispatchers.Main) {
            // A null player skips the update, but polling continues.
            player?.let { mexoplay ->
                val currentPosition = mexoplay.currentPosition
                val duration = mexoplay.duration
                if (autoPlay) {
                    // Any exception while updating the views is dropped, so one failed tick does
                    // not end the loop.
                    try {
                        // Scales the position to the bar's range; with max 1000, a position of
                        // 15000 and a duration of 60000 give a progress of 250.
                        binding.seekTime.progress =
                            (binding.seekTime.max * currentPosition / duration).toInt()
                        binding.tvTimeCurrent.text =
                            formatDuration(currentPosition)
                        binding.tvTimeDuration.text = formatDuration(
                            duration
                        )
                    } catch (ignore: Exception) {
                    }
                }

            }
        }
        // Roughly 30 updates per second; delay is also where cancellation ends the loop.
        delay(33)
    }
}

/**
 * Same polling for the gallery fragment, reading its own player, autoPlay flag and binding.
 */
suspend fun PreviewVideoGalleryFragment.startUpdateTime() {
    while (true) {
        withContext(Dispatchers.Main) {
            player?.let { mexoplay ->
                val currentPosition = mexoplay.currentPosition
                val duration = mexoplay.duration
                if (autoPlay) {
                    try {
                        binding.seekTime.progress =
                            (binding.seekTime.max * currentPosition / duration).toInt()
                        binding.tvTimeCurrent.text =
                            formatDuration(currentPosition)
                        binding.tvTimeDuration.text = formatDuration(
                            duration
                        )
                    } catch (ignore: Exception) {
                    }
                }
            }

        }
        delay(33)
    }
}
