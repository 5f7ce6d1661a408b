package com.velmelix.igallery.ui.presentation.delete_fragment.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.velmelix.igallery.model.domain.Media

class ItemParentUnselectListener(
    private val parent: ParentAlbumJalroNex,
    private val holder: ParentAlbumJalroNex.ItemParent
) : (Media) -> Unit {
    /**
     * After the parent records the unselect, this row's icons switch directly to the unselected
     * state.
     */
    override fun invoke(media: Media) {
        parent.onClickUnSelected(media)
        holder.binding.unselectedIcon.visibility = VISIBLE
        holder.binding.selectedIcon.visibility = GONE
    }
}
