package com.velmelix.igallery.framework.presentation.main

import com.velmelix.igallery.business.domain.Media

class InitRcvMediaRemove(private val frag: MainFrag) : Function1<Media, Unit> {
    override fun invoke(item: Media) {
        // Items are matched by id, not by instance. An id that is not found only refreshes the UI.
        val itemDelete = frag.mediaList.find { it.id == item.id }
        if (itemDelete != null) frag.mediaList.remove(itemDelete)
        refreshSelectionUi(frag)

    }
}
