package com.velmelix.igallery.framework.presentation.photovideo

import com.velmelix.igallery.business.domain.Media

/**
 * Callback that ignores the resulting media list.
 */
object PhotoVideoGalleryFragNewOnActivityResult1 : Function1<List<Media>?, kotlin.Unit> {
    /**
     * Does nothing with the list, whether it is null or not.
     */
    override fun invoke(p1: List<Media>?) {
    }
}
