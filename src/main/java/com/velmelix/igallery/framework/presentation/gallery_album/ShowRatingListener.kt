package com.velmelix.igallery.framework.presentation.gallery_album

import common.rating.callback.RateCallback

internal class ShowRatingListener(private val fragment: AlbumGalleryFragment) : RateCallback {
    override fun onCancel() {
        fragment.logEventWithParams("Album_Rate_Param") {
            a("rate", "cancel")
        }
    }

    override fun onRate(numberRate: Int) {
        fragment.logEventWithParams("Album_Rate_Param") {
            a("rate", numberRate.toString())
        }
        // Only onRate sets the rated flag. A cancel is logged but leaves the flag unset.
        fragment.prefUtil.setRated(true)
    }
}
