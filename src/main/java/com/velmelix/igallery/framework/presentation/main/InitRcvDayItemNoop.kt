/*
 * Callback for a media item that does nothing when invoked.
 */
package com.velmelix.igallery.framework.presentation.main

import com.velmelix.igallery.business.domain.Media

internal object InitRcvDayItemNoop : Function1<Media, Unit> {
    override fun invoke(media: Media) {
    }
}
