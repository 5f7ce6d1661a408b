/*
 * Forwards the Album to clickAlbum, then removes view from viewGroup; removal happens only after
 * the callback returns.
 */
package com.velmelix.igallery.util

import android.view.View
import android.view.ViewGroup
import com.velmelix.igallery.business.domain.Album

class MoveAlbumClickAction(
    private val clickAlbum: (Album) -> Unit,
    private val viewGroup: ViewGroup,
    private val view: View,
) : (Album) -> Unit {
    override fun invoke(it: Album) {
        clickAlbum(it)
        viewGroup.removeView(view)
    }
}
