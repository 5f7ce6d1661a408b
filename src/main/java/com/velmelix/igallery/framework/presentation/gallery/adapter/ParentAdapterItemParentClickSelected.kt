/*
 * Implements a (Media) -> Unit callback for a parent item. Calling it always throws
 * NullPointerException.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import com.velmelix.igallery.business.domain.Media

class ParentAdapterItemParentClickSelected(private var itemParent: ParentAdapter.ItemParent): Function1<Media, Unit> {
    override fun invoke(media: Media) {
        throw NullPointerException()
    }
}
