package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.core.ui.screen.grid.adapter.ParentAdapter
import com.velmelix.igallery.model.domain.Media

internal class DateMediaSizeClick(holder: ParentAdapter.ItemParent, adapter: ParentAdapter) : Function2
<Media, Int, Unit> {
override operator fun invoke(media: Media, index: Int) {
// Reads the shared adapter twice; the results are not used
ParentAdapter.instance
ParentAdapter.instance }
}
