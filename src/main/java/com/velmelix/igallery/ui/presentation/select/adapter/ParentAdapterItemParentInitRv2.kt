/*
 * A long-click callback for media inside a parent row. It passes the row's inner list view, the
 * media and the row position to the adapter.
 */
package com.velmelix.igallery.ui.presentation.select.adapter

import com.velmelix.igallery.model.domain.Media

class ParentAdapterItemParentInitRv2(private val itemParent: ParentAdapter.ItemParent, private val parentAdapter: ParentAdapter) :
    Function1<Media, Unit> {
    override fun invoke(media: Media) {
        // The position is taken at the moment of the long click, so it follows row moves made
        // after binding.
        parentAdapter.onItemLongClick(
            itemParent.itemBinding.rvParent,
            media,
            itemParent.adapterPosition
        )
    }
}
