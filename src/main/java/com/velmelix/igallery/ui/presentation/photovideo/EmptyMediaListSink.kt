/*
 * Media-list callback that ignores whatever arrives, including a null list.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import com.velmelix.igallery.model.domain.Media

object EmptyMediaListSink : (List<Media?>?) -> Unit {

    override fun invoke(p1: List<Media?>?) {
    }
}
