package com.velmelix.igallery.framework.presentation.main

import android.view.View
import com.velmelix.igallery.business.domain.Media

/**
 * Opens the tapped item first, then switches the menu to all media.
 */
class InitRcvDayChildClick(private val frag: MainFrag) : Function2<Media, View, Unit> {
    override fun invoke(item: Media, v: View) {
        onMediaItemClicked(frag, item, v)
        applyMenuSelection(frag, "btnAllMedia")
    }
}
