/*
 * Prepares a loaded bitmap for editing. A full-size copy, flipped vertically, becomes the
 * fragment's preview. A copy at one fifth of the size, also flipped, feeds the filter thumbnails.
 * A null resource leaves everything unchanged.
 */
package com.velmelix.igallery.ui.presentation.edit_tool

import android.graphics.Bitmap
import app.ui.filter.FilterBitmapUtils
import com.velmelix.igallery.model.domain.Filter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onResourceReady(
    resource: Bitmap?,
    fragment: EditImageFragment
) {
    if (resource == null) {
        return
    }
    val width = resource.width
    val height = resource.height
    val bitmap = Bitmap.createScaledBitmap(resource, width, height, true)
    fragment.previewBitmap = FilterBitmapUtils.flipBitmap(
        bitmap,
        horizontal = false,
        vertical = true
    )
    // For a 1000x800 image the thumbnail source is 200x160. A side under 5 pixels gives 0, which
    // createScaledBitmap rejects.
    val smallWidth = width / 5
    val smallHeight = height / 5
    val smallBitmap = Bitmap.createScaledBitmap(
        resource, smallWidth, smallHeight, true
    )
    val previewSmallBitmap = FilterBitmapUtils.flipBitmap(
        smallBitmap,
        horizontal = false,
        vertical = true
    )
    // Adapter and list changes run on Main because the caller may be on a background dispatcher.
    // The list is rebuilt with Original, Vintage 1 to 8 (each using an acv curve file), Vintage 9
    // and Vintage 10.
    withContext(Dispatchers.Main) {
        fragment.filterAdapter.sourceBitmap = previewSmallBitmap
        val filters = fragment.filters
        filters.clear()
        filters.add(Filter(0, 0, "Original", 0))
        for (i in 1..8) {
            filters.add(
                Filter(
                    0, 1, "Vintage $i", 0, "acv/Vintage_$i.acv"
                )
            )
        }
        filters.add(Filter(0, 2, "Vintage 9", 0))
        filters.add(Filter(0, 3, "Vintage 10", 0))
        fragment.filterAdapter.submitList(filters)
    }
}
