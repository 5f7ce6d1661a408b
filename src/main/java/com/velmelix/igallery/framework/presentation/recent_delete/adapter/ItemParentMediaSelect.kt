/*
 * A (Media) -> Unit callback that passes the media to the adapter's onSelectMedia, then shows
 * tvSelect and hides tvDeselect as GONE.
 */
package com.velmelix.igallery.framework.presentation.recent_delete.adapter

import android.view.View
import com.velmelix.igallery.business.domain.Media

class ItemParentMediaSelect(private val itemParent: ParentAlbumJalroNex.ItemParent) : (Media) -> Unit {
    override fun invoke(media: Media) {
        itemParent.adapter.onSelectMedia(media)
        itemParent.binding.tvSelect.visibility = View.VISIBLE
        itemParent.binding.tvDeselect.visibility = View.GONE
    }
}
