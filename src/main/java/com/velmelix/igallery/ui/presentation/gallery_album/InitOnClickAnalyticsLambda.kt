/*
 * Handles back presses on the album screen. If the parent main screen shows another tab, it passes
 * the press on to the next callback. Otherwise, inside runThrottled, it closes an open detail
 * through setFragmentFlag. If no detail is open, it either shows the rating dialog or finishes the
 * activity.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import androidx.activity.OnBackPressedCallback
import app.album.gallery.EmptyPageListener
import app.gallery.util.setFragmentFlag
import app.ui.filter.AppState
import app.ui.filter.runThrottled
import com.test.dialognew.DialogLib
import com.velmelix.igallery.ui.presentation.main.MainFragment

internal class InitOnClickAnalyticsLambda(private val fragment: AlbumGalleryFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Registered after the main screen's, this callback comes first: on another tab it hands
        // back on to the main screen's (BackPressedCallback: select mode, rating, finish).
        if ((fragment.parentFragment as? MainFragment)?.selectedTab.let { it != null && it != "Album" }) {
            // Disabling this callback during the re-dispatch makes the dispatcher skip it instead
            // of re-entering it. Re-enabling it afterwards keeps it active for later presses on
            // the Album tab.
            callback.isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
            return
        }
        runThrottled {
            if (AppState.isDetailOpened) {
                setFragmentFlag(fragment, false)
            } else {
                val fragment = fragment
                if (AppState.sortMode == 1 && !fragment.prefUtil.isRated()) {
                    fragment.logEvent("showRateAlbum")
                    // DialogLib.instance is created lazily and shared, so later presses reuse the
                    // same object.
                    if (DialogLib.instance == null)
                        DialogLib.instance = DialogLib()
                    DialogLib.instance!!.showDialogRate(fragment.requireContext(), ShowRatingListener(fragment), EmptyPageListener())
                } else {
                    fragment.activity?.finish()
                }
                // This counts every back press that reaches this branch, including ones that
                // finish the activity. The rating prompt can therefore match only while the count
                // is exactly 1.
                AppState.sortMode++
            }
        }
    }
}
