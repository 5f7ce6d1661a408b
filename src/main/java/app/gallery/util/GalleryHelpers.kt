package app.gallery.util

import androidx.lifecycle.lifecycleScope
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.startUpdateTime
import kotlinx.coroutines.launch

// --- Video player: PreviewVideoFragment, PreviewVideoGalleryFragment ---
// Playing starts the time-label updates (startUpdateTime) in the fragment's job; pausing stops
// them. The play/pause icon follows the player's isPlaying through the player listeners.

fun playVideo(fragment: PreviewVideoFragment) {
    fragment.player?.play()
    fragment.job?.cancel()
    fragment.job = fragment.lifecycleScope.launch { fragment.startUpdateTime() }
}

fun pauseVideo(fragment: PreviewVideoFragment) {
    fragment.player?.pause()
    fragment.job?.cancel()
}

fun playVideoGallery(fragment: PreviewVideoGalleryFragment) {
    fragment.player?.play()
    fragment.job?.cancel()
    fragment.job = fragment.lifecycleScope.launch { fragment.startUpdateTime() }
}

fun pauseVideoGallery(fragment: PreviewVideoGalleryFragment) {
    fragment.player?.pause()
    fragment.job?.cancel()
}
