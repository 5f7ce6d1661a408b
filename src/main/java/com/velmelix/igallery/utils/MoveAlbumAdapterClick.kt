/*
 * Row click for the move-album picker: passes the picked Album to clickAlbum first, then removes
 * the picker view from viewGroup.
 */
package com.velmelix.igallery.utils

import android.view.View
import android.view.ViewGroup
import com.velmelix.igallery.model.domain.Album

internal class MoveAlbumAdapterClick(
    private val clickAlbum: (Album) -> Unit,
    private val viewGroup: ViewGroup,
    private val view: View
) : (Album) -> Unit {
     override fun invoke(it: Album) {
        clickAlbum(it)
        viewGroup.removeView(view)
    }
}
