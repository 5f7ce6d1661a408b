/*
 * Implements a (Media, Int) -> Unit callback for a parent item. Its body reads
 * ParentAdapter.instance twice and ignores both arguments.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import com.velmelix.igallery.business.domain.Media

class ParentAdapterItemParentClickPosition(private var itemParent: ParentAdapter.ItemParent):
    Function2<Media, Int, Unit> {
    override fun invoke(media: Media, postionSelected: Int) {
        ParentAdapter.instance
        ParentAdapter.instance
    }
}
