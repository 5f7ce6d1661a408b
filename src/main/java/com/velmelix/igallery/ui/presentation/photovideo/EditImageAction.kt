package com.velmelix.igallery.ui.presentation.photovideo

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.commit
import com.velmelix.igallery.ui.MainActivity
import com.velmelix.igallery.ui.presentation.edit_tool.EditImageFragment
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * Opens the editor in frDetailApp and adds a back-stack entry, so back returns to this screen.
 */
class EditImageAction(private val fragment: PhotoVideoGalleryFragNew): () -> Unit {
    override fun invoke() {
        // When both flags hold, progress is shown for 400 ms, hidden, and the editor opens 110 ms
        // later, about 510 ms in all. The cast throws if no MainActivity hosts the fragment when
        // edit is tapped.
        if (fragment.prefUtil.isLoadAd() && fragment.prefUtil.isPurchased()) {
            // Show the activity's progress, hide it again after a delay, then open the editor
            val mainActivity = fragment.activity as MainActivity
            mainActivity.showProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                mainActivity.hideProgress()
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!fragment.isAdded) return@postDelayed
                    val editImageFragment = EditImageFragment(fragment.prefUtil)
                    fragment.parentFragmentManager.commit {
                        replace(R.id.frDetailApp, editImageFragment)
                        addToBackStack("EditImageFragment")
                    }
                }, 110L)
            },400L)

        }else {
            // Otherwise the editor opens at once, without progress.
            val editImageFragment = EditImageFragment(fragment.prefUtil)
            fragment.parentFragmentManager.commit {
                replace(R.id.frDetailApp, editImageFragment)
                addToBackStack("EditImageFragment")
            }
        }

    }
}
