/*
 * Long-press handler for a parent list row, in a fixed order: pass the media to the parent
 * adapter, refresh this holder's selection buttons, then redraw the whole list.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment.adapter

import app.jalronex.children.ParentJalroNexAdapter
import com.velmelix.igallery.model.domain.Media

class ItemParentLongClickListener(
    private val parent: ParentJalroNexAdapter,
    private val holder: ParentJalroNexAdapter.ItemParentViewHolder
) : (Media) -> Unit {
    override fun invoke(media: Media) {
        parent.onLongClick(media)
        holder.updateSelectionButtons()
        parent.notifyDataSetChanged()

    }
}
