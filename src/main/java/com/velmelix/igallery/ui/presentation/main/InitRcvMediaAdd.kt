package com.velmelix.igallery.framework.presentation.main

import com.velmelix.igallery.business.domain.Media

/**
 * The position is ignored. The item is appended, then the selection display is refreshed.
 */
class InitRcvMediaAdd(private val frag: MainFrag) : Function2<Media, Int, Unit> {
    override fun invoke(item: Media, position: Int) {
        frag.mediaList.add(item)
        refreshSelectionUi(frag)
    }
}
