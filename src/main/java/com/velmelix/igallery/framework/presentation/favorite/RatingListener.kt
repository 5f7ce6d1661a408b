/*
 * Turns the favorites rate dialog's cancel and rate outcomes into "Favorite_Rate_Param" events.
 */
package com.velmelix.igallery.framework.presentation.favorite

import com.ratedialog.listener.DialogNewInterface

class RatingListener(val fragment: FavoriteFragment) : DialogNewInterface {

    override fun onCancel() {
        fragment.logCustomEvent("Favorite_Rate_Param") {
            params("rate", "cancel")
        }
    }

    override fun onRate(numberRate: Int) {
        fragment.logCustomEvent("Favorite_Rate_Param") {
            params("rate", "$numberRate")
        }
        // Only a rating, not a cancel, stores the rated flag, which stops setupViews from showing
        // the prompt again.
        fragment.prefUtil.setRated(true)
    }
}
