package com.velmelix.igallery.framework.presentation.gallery_album

import com.test.dialognew.DialogLib
import common.app.core.state.AppState
import common.app.core.ui.dialog.rate.RateDialogAction
import common.util.view.ext.runDelayed
import common.util.view.ext.setFragmentFlag
import l.a.b

internal class InitOnClickAnalyticsLambda(private val fragment: AlbumGalleryFragment) : (b) -> Unit {
    override fun invoke(callback: b) {
        runDelayed {
            // While a detail is open, back only clears the flag and does not count.
            if (AppState.isDetailOpened) {
                setFragmentFlag(fragment, false)
            } else {
                val fragment = fragment
                // The rate dialog shows only when the count is 1 and the app is unrated. Any other
                // case finishes the activity.
                if (AppState.backPressCount == 1 && !fragment.prefUtil.isRated()) {
                    fragment.logEvent("showRateAlbum")
                    // Creates the shared DialogLib instance on first use.
                    if (DialogLib.instance == null)
                        DialogLib.instance = DialogLib()
                    DialogLib.instance!!.showDialogRate(fragment.requireContext(), ShowRatingListener(fragment), RateDialogAction())
                } else {
                    fragment.activity?.finish()
                }
                AppState.backPressCount++
            }
        }
    }
}
