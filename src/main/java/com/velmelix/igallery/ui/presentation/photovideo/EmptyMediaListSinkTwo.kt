/*
 * A second media-list callback that discards its argument, null included.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import com.velmelix.igallery.model.domain.Media

object EmptyMediaListSinkTwo : (List<Media?>?) -> Unit {

    override fun invoke(p1: List<Media?>?) {
    }
}
