package com.velmelix.igallery.framework.presentation.select.adapter

import com.velmelix.igallery.business.domain.Media
import app.gallery.framework.presentation.ui.select.adapter.ItemParent

/**
 * Neither the parent argument nor the media passed to invoke is used.
 */
class ItemParentInitRvLambda2(parent: ItemParent) : Function1<Media, Unit> {
    // The owner reference is never set, so this always fails.
    override fun invoke(media: Media) {
        throw NullPointerException()
    }

    private var owner: ItemParent? = null
}
