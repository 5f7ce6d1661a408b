/*
 * A no-op callback for album media and a position; invoking it does nothing.
 */
package com.velmelix.igallery.framework.presentation.gallery_album

import com.velmelix.igallery.business.domain.Media

internal object InitRcvDetailAlbumMediaLambda : (Media, Int) -> Unit {
    override fun invoke(media: Media, i: Int) {

    }

}
