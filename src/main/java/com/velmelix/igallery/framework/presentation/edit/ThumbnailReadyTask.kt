/*
 * Turns a loaded bitmap into the editor's working image and its filter previews. It stores a
 * full-size prepared copy in fragment.bitmap and gives a one-fifth-size prepared copy to the
 * filter adapter. The scaling runs in the caller's coroutine context, and the list and adapter
 * updates switch to Dispatchers.Main. The filter list is rebuilt from scratch on every call.
 */
package com.velmelix.igallery.framework.presentation.edit

import android.graphics.Bitmap
import com.velmelix.igallery.business.domain.Filter
import com.velmelix.igallery.util.BitmapFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThumbnailReadyTask(
    private val target: ImageTarget,
    private val resource: Bitmap?,
) {
    suspend fun process() {
        // A null resource leaves the fragment unchanged.
        resource ?: return
        val fragment = target.fragment

        // Scales the bitmap to its own width and height, producing a same-size copy before
        // preparation.
        var bitmap: Bitmap = resource.let { Bitmap.createScaledBitmap(it, resource.width, resource.height, true) }
        fragment.bitmap = BitmapFilters.prepareBitmap(bitmap, false, true)
        // Filter previews use a copy scaled down to a fifth of the original size
        val sourceBitmap: Bitmap = BitmapFilters.prepareBitmap(
            resource.let {
                // Integer division sets the preview size, so a 1000x750 image gives a 200x150
                // preview source.
                Bitmap.createScaledBitmap(it, resource.width / 5, resource.height / 5, true)
            },
            false,
            true,
        )

        withContext(Dispatchers.Main) {
            fragment.filterAdapter.sourceBitmap = sourceBitmap
            fragment.filters.clear()
            // The list ends up with 11 entries: Original (type 0), Vintage 1 to 8 backed by acv
            // assets (type 1), then Vintage 9 (type 2) and Vintage 10 (type 3), neither of which
            // has an asset file.
            fragment.filters.add(Filter(type = 0, name = "Original"))
            (1..8).forEach {
                fragment.filters.add(
                    Filter(
                        type = 1,
                        name = "Vintage $it",
                        assetsFile = "acv/Vintage_$it.acv",
                    ),
                )
            }
            fragment.filters.add(Filter(type = 2, name = "Vintage 9"))
            fragment.filters.add(Filter(type = 3, name = "Vintage 10"))
            fragment.filterAdapter.setData(fragment.filters)
        }
    }
}
