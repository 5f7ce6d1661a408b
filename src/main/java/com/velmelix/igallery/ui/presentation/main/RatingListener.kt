/*
 * Reports the rating dialog result as a rate parameter, either cancel or the chosen number.
 */
package com.velmelix.igallery.ui.presentation.main

import app.rating.dialog.DialogNewInterface

class RatingListener(val fragment: MainFragment) : DialogNewInterface {
    override fun onCancel() {
        fragment.trackEvent("Main_Rate_Param") {
            param("rate", "cancel")
        }
    }
    override fun onRate(numberRate: Int) {
        fragment.trackEvent("Main_Rate_Param") {
            param("rate", numberRate.toString())
        }
        // Only a rating, not a cancel, sets the rated flag that the back-press check reads.
        fragment.prefUtil.setRated(true)
    }

}
