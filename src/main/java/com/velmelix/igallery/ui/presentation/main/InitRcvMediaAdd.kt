/*
 * Selection callback that appends the tapped item to the fragment's selection and refreshes the
 * count.
 */
package com.velmelix.igallery.ui.presentation.main

import com.velmelix.igallery.model.domain.Media

class InitRcvMediaAdd(private val frag: MainFragment) : Function2<Media, Int, Unit> {
    override fun invoke(item: Media, position: Int) {
        frag.galleryMedia.add(item)
        frag.updateSelectedCount()
    }
}
