/*
 * Two lifecycle observers tie a preview fragment's player to that fragment. On stop each pauses
 * through the pause helper for its fragment type. On destroy each cancels the fragment's job,
 * releases its player and clears the player field.
 */
package app.video.player

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.gallery.util.pauseVideo
import app.gallery.util.pauseVideoGallery
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoFragment
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment

/**
 * Player lifecycle of PreviewVideoFragment: pauses when the screen stops, releases the player when
 * the fragment is destroyed.
 */
class SetUpSimpleExoPlayer2(private val fragment: PreviewVideoFragment) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        pauseVideo(fragment)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.job?.cancel()
        fragment.player?.release()
        // Clearing the field after release leaves null for later readers instead of a released
        // player; the safe calls skip a job or player that is already null.
        fragment.player = null
    }
}

/** The same player lifecycle for PreviewVideoGalleryFragment. */
class SetUpSimpleExoPlayer4(private val fragment: PreviewVideoGalleryFragment) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        pauseVideoGallery(fragment)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.job?.cancel()
        fragment.player?.release()
        fragment.player = null
    }
}
