/*
 * A (Media) -> Unit callback that hands the media to the adapter's onDeleteMedia, then calls
 * resetSelection, and finally the adapter's notifyDataSetChanged.
 */
package com.velmelix.igallery.framework.presentation.recent_delete.adapter

import com.velmelix.igallery.business.domain.Media

class ItemParentMediaDelete(private val itemParent: ParentAlbumJalroNex.ItemParent) : (Media) -> Unit {
    override fun invoke(media: Media) {
        itemParent.adapter.onDeleteMedia(media)
        itemParent.resetSelection()
        itemParent.adapter.notifyDataSetChanged()
    }
}
