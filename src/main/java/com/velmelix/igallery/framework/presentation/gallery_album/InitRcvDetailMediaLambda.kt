/*
 * A no-op callback taking one media item; invoking it does nothing.
 */
package com.velmelix.igallery.framework.presentation.gallery_album

import com.velmelix.igallery.business.domain.Media

internal object InitRcvDetailMediaLambda : (Media) -> Unit {
    override fun invoke(it: Media) {}
}
