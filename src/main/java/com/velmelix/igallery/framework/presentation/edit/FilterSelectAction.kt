package com.velmelix.igallery.framework.presentation.edit

import android.graphics.Bitmap
import com.velmelix.igallery.business.domain.Filter
import com.velmelix.igallery.framework.presentation.edit.adapter.FilterAdapter
import com.velmelix.igallery.util.BitmapFilters

/**
 * Handles a filter pick. It notifies the adapter about the old and new rows, records the filter on
 * the fragment, and shows a filtered copy of the fragment's bitmap in the crop view.
 */
internal class FilterSelectAction(private val fragment: EditImageFragment) : (Filter, Int, Int) -> Unit {
    override fun invoke(filter: Filter, previousPosition: Int, position: Int) {
        // Notifies one item at previousPosition and one at position, each with a ChangePayload. If
        // the two positions are equal, that row is notified twice.
        fragment.filterAdapter.let { filterAdapter ->
            filterAdapter.notifyItemRangeChanged(
                previousPosition,
                1,
                FilterAdapter.ChangePayload(),
            )
            filterAdapter.notifyItemRangeChanged(
                position,
                1,
                FilterAdapter.ChangePayload(),
            )
        }
        // Without a context nothing else happens and the filter is not stored. fragment.bitmap
        // must already be set, because the !! below throws on null.
        fragment.context?.let { context ->
            fragment.filter = filter
            val bitmap: Bitmap = BitmapFilters.applyFilter(context, fragment.bitmap!!, filter)
            fragment.cropImageView?.setImageBitmap(bitmap)
        }
    }
}
