package com.velmelix.igallery.ui.presentation.delete_fragment.adapter

import com.velmelix.igallery.model.domain.Media

class ItemParentSelectListener(
    private val parent: ParentAlbumJalroNex,
    private val holder: ParentAlbumJalroNex.ItemParent
) : (Media) -> Unit {
    /**
     * The parent records the selection first, then this row updates its selection buttons.
     */
    override fun invoke(media: Media) {
        parent.onClickSelected(media)
        holder.updateSelectionButtons()
    }
}
