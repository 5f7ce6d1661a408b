/*
 * A click callback for media inside a parent row. It forwards the media to the parent adapter with
 * the row's inner list view and the row position.
 */
package com.velmelix.igallery.ui.presentation.select.adapter

import com.velmelix.igallery.model.domain.Media

class ParentAdapterItemParentInitRv1(private val itemParent: ParentAdapter.ItemParent, private val parentAdapter: ParentAdapter) :
    Function1<Media, Unit> {
    override fun invoke(media: Media) {
        // The row position is read on every call, not when this object is created.
        parentAdapter.onItemClick(
            itemParent.itemBinding.rvParent,
            media,
            itemParent.adapterPosition
        )
    }
}
