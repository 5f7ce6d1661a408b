/*
 * Rating dialog listener that logs a Main_Rate_Param event with either "cancel" or the chosen
 * rating as a string. Only onRate also stores the rated flag in prefs.
 */
package com.velmelix.igallery.framework.presentation.main

import com.rate.dialog.RateListener

class ShowRatingCallback (
    private val frag: MainFrag
) : RateListener {
    override fun onCancel() {
        with(frag) {
            logCustomEvent("Main_Rate_Param") { param("rate", "cancel") }
        }
    }

    override fun onRate(i: Int) {
        with(frag) {
            logCustomEvent("Main_Rate_Param") { param("rate", i.toString()) }
            prefUtil.setRated(true)
        }
    }

}
