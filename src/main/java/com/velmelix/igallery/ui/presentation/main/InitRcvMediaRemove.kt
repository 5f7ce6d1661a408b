/*
 * Deselection callback that drops an item from the fragment's selection and refreshes the count.
 */
package com.velmelix.igallery.ui.presentation.main

import com.velmelix.igallery.model.domain.Media

class InitRcvMediaRemove(private val frag: MainFragment) : Function1<Media, Unit> {
    override fun invoke(item: Media) {
        // Matching is by id, so another Media instance with the same id still removes the entry.
        val itemDelete = frag.galleryMedia.find { it.id == item.id }
        if (itemDelete != null) frag.galleryMedia.remove(itemDelete)
        frag.updateSelectedCount()

    }
}
