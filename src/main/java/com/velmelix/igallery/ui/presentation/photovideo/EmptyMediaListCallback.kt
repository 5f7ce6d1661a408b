package com.velmelix.igallery.ui.presentation.photovideo

import com.velmelix.igallery.model.domain.Media

/**
 * A media-list callback that ignores the list it receives.
 */
internal object EmptyMediaListCallback : Function1<List<Media>, Unit> {
    override fun invoke(list: List<Media>) {
    }
}
