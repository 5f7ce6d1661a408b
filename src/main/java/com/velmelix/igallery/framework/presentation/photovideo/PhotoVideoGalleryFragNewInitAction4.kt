/*
 * Opens EditImageFragment in frDetailApp and adds it to the back stack under "EditImageFragment".
 * When both preference checks pass, the activity overlay is shown, hidden after 400 ms, and the
 * fragment is replaced 110 ms later, about 510 ms in total; otherwise the replace happens at once.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.os.Handler
import android.os.Looper
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.framework.MainActivity
import com.velmelix.igallery.framework.presentation.edit.EditImageFragment

/**
 * Edit action: opens [EditImageFragment], after a short overlay sequence on the activity when enabled in the preferences.
 */
class PhotoVideoGalleryFragNewInitAction4(private val fragment: PhotoVideoGalleryFragNew) : () -> kotlin.Unit {
    override fun invoke() {
        if (fragment.prefUtil.isEditEffectEnabled() && fragment.prefUtil.isEditEffectAllowed()) {
            // Needs the host activity to be MainActivity; the cast throws for any other activity
            // or for null.
            val mainActivity = fragment.activity as MainActivity
            mainActivity.showTransitionOverlay()
            Handler(Looper.getMainLooper()).postDelayed({
                mainActivity.hideTransitionOverlay()
                Handler(Looper.getMainLooper()).postDelayed({
                    // The fragment may be removed during the delay, and parentFragmentManager
                    // throws once it is detached, so the replace is skipped.
                    if (!fragment.isAdded) return@postDelayed
                    fragment.parentFragmentManager.beginTransaction()
                        .replace(R.id.frDetailApp, EditImageFragment(fragment.prefUtil))
                        .addToBackStack("EditImageFragment")
                        .commit()
                }, 110L)
            }, 400L)
        } else {
            fragment.parentFragmentManager.beginTransaction()
                .replace(R.id.frDetailApp, EditImageFragment(fragment.prefUtil))
                .addToBackStack("EditImageFragment")
                .commit()
        }
    }
}
