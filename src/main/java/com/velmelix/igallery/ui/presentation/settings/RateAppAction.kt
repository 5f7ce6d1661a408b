/*
 * Shows the shared rating dialog and records the outcome as an analytics event, marking the app as
 * rated only after an actual rating.
 */
package com.velmelix.igallery.ui.presentation.settings

import app.rating.dialog.DialogNewInterface
import app.ui.favorite.NoOpPageCallback
import com.test.dialognew.DialogLib

class RateAppAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        // The dialog helper is created lazily on first use and then reused.
        if (DialogLib.instance == null) DialogLib.instance = DialogLib()
        DialogLib.instance!!.showDialogRate(fragment.requireContext(), object : DialogNewInterface {
            override fun onRate(numberRate: Int) {
                fragment.trackEvent("Album_Rate_Param"){
                    param("rate", "$numberRate")
                }
                fragment.prefUtil.setRated(true)
            }
            // Cancelling logs "cancel" under the same event name but leaves the rated flag
            // untouched.
            override fun onCancel() {
                fragment.trackEvent("Album_Rate_Param"){
                    param("rate", "cancel")
                }
            }
        }, NoOpPageCallback())
    }
}
