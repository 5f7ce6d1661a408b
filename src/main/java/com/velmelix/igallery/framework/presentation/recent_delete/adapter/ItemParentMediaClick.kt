/*
 * Acts as a (Media) -> Unit callback that forwards the media to the holder adapter's onMediaClick,
 * then calls resetSelection.
 */
package com.velmelix.igallery.framework.presentation.recent_delete.adapter

import com.velmelix.igallery.business.domain.Media

class ItemParentMediaClick(private val itemParent: ParentAlbumJalroNex.ItemParent) : (Media) -> Unit {
    override fun invoke(media: Media) {
        itemParent.adapter.onMediaClick(media)
        itemParent.resetSelection()
    }
}
