/*
 * On a day grid child click, this opens the media item and then switches the fragment to the
 * all-media tab.
 */
package com.velmelix.igallery.ui.presentation.main

import android.view.View
import com.velmelix.igallery.model.domain.Media

class InitRcvDayChildClick(private val frag: MainFragment) : Function2<Media, View, Unit> {
    override fun invoke(item: Media, v: View) {
        frag.clickMediaItem(item, v)
        frag.updateTabSelection("btnAllMedia")
    }
}
