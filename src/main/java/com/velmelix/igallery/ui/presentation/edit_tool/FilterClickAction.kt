/*
 * Handles a tap on a filter thumbnail. The old and new adapter rows are redrawn with a
 * FilterPayload. Then, if the fragment still has a context, the chosen filter is stored and
 * applied to the full preview bitmap, which is shown in the crop view.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import app.ui.filter.FilterBitmapUtils
import com.velmelix.igallery.model.domain.Filter
import com.velmelix.igallery.ui.presentation.edit_tool.adapter.FilterAdapter

class FilterClickAction(private val fragment: EditImageFragment) :
    (Filter, Int, Int) -> Unit {
    override fun invoke(filter: Filter, previousPosition: Int, position: Int) {
        fragment.filterAdapter.notifyItemChanged(
            previousPosition,
            FilterAdapter.FilterPayload()
        )
        fragment.filterAdapter.notifyItemChanged(
            position,
            FilterAdapter.FilterPayload()
        )
        fragment.context?.let {
            fragment.selectedFilter = filter
            // Throws if previewBitmap has not been set yet, which onResourceReady does.
            val bitmap = FilterBitmapUtils.applyFilter(
                it, fragment.previewBitmap!!, filter
            )
            fragment.cropImageView?.setImageBitmap(bitmap)
        }
    }
}
