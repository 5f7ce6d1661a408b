/*
 * A (Media) -> Unit callback that forwards the media to the holder adapter's onMediaLongClick,
 * with no selection reset.
 */
package com.velmelix.igallery.framework.presentation.recent_delete.adapter

import com.velmelix.igallery.business.domain.Media

class ItemParentMediaLongClick(private val itemParent: ParentAlbumJalroNex.ItemParent) : (Media) -> Unit {
    override fun invoke(it: Media) {
        itemParent.adapter.onMediaLongClick(it)
    }
}
