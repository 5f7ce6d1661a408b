/*
 * Two-argument media callback, taking an item and a position, that ignores both when invoked.
 */
package com.velmelix.igallery.framework.presentation.main

import com.velmelix.igallery.business.domain.Media

internal object InitRcvDayMediaNoop : Function2<Media, Int, Unit> {
    override fun invoke(media: Media, position: Int) {
    }
}
