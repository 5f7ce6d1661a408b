/*
 * Back-press handler that does its work after a delay. Inside select mode, a press only leaves
 * select mode. Otherwise, when the shared press count is 1 and the app is not rated, it logs the
 * event and shows the rating dialog. In every other case it hides loading, cancels the fragment's
 * job and finishes the activity.
 */
package com.velmelix.igallery.framework.presentation.main

import androidx.activity.OnBackPressedCallback
import com.base.util.ext.runDelayed
import com.velmelix.igallery.framework.presentation.rating.RatingOptions
import com.velmelix.igallery.util.AppState
import com.test.dialognew.DialogLib

internal class InitOnBackPressedAction (
    private val frag: MainFrag
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(
        receiver: OnBackPressedCallback
    ) {
        runDelayed {
            with(frag) {
                if (selectMode) {
                    setSelectMode(false)
                } else {
                    if (AppState.backPressCount == 1 && !prefUtil.isRated) {
                        logEvent("showRateMain")
                        DialogLib.getInstance().showDialogRate(
                            requireContext(),
                            ShowRatingCallback(frag),
                            RatingOptions()
                        )
                    } else {
                        showLoadingView(false)
                        job?.cancel()
                        activity?.finish()
                    }
                    // The count rises only outside select mode, so leaving select mode does not
                    // move it toward the rating prompt.
                    AppState.backPressCount++
                }
            }
        }
    }

}
