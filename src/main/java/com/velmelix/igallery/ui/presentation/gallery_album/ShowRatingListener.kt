/*
 * Logs the album rating dialog's result as Album_Rate_Param, either cancel or the rating number.
 * Only a rating sets the rated flag that stops the back handler prompting again.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import app.rating.dialog.DialogNewInterface

internal class ShowRatingListener(private val fragment: AlbumGalleryFragment) : DialogNewInterface {
    override fun onCancel() {
        fragment.trackEvent("Album_Rate_Param") {
            param("rate", "cancel")
        }
    }

    override fun onRate(numberRate: Int) {
        fragment.trackEvent("Album_Rate_Param") {
            param("rate", numberRate.toString())
        }
        fragment.prefUtil.setRated(true)
    }
}
