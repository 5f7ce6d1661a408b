/*
 * Unselect handler for one parent row: passes the media to onClickUnSelected, then sets the
 * holder's two selection labels directly instead of calling updateSelectionButtons.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import app.jalronex.children.ParentJalroNexAdapter
import com.velmelix.igallery.model.domain.Media

class ItemParentUnselectListener(
    private val parent: ParentJalroNexAdapter,
    private val holder: ParentJalroNexAdapter.ItemParentViewHolder
) : (Media) -> Unit {
    override fun invoke(media: Media) {
        parent.onClickUnSelected(media)
        // The select label is shown and the deselect label hidden, so the row offers selection
        // again.
        holder.binding.tvSelect.visibility = VISIBLE
        holder.binding.tvDeselect.visibility = GONE
    }
}
