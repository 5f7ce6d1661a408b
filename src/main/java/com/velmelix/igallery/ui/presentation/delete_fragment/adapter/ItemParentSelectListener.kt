/*
 * Select handler for one parent row: passes the media to onClickSelected, then refreshes only this
 * holder's selection buttons, without notifying the adapter.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment.adapter

import app.jalronex.children.ParentJalroNexAdapter
import com.velmelix.igallery.model.domain.Media

class ItemParentSelectListener(
    private val parent: ParentJalroNexAdapter,
    private val holder: ParentJalroNexAdapter.ItemParentViewHolder
) : (Media) -> Unit {
    override fun invoke(media: Media) {
        parent.onClickSelected(media)
        holder.updateSelectionButtons()
    }
}
