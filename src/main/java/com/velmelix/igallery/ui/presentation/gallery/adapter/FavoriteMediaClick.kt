/*
 * Zero-argument callback that pairs one favorite Media with its FavoriteHolder and forwards the
 * media and the holder's itemView, read at call time, to FavoriteMediaAdapter.clickItemMedia.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.adapter.FavoriteMediaAdapter
import com.velmelix.igallery.model.domain.Media

internal class FavoriteMediaClick(private val adapter: FavoriteMediaAdapter, private val media: Media, private val holder: FavoriteMediaAdapter.FavoriteHolder) : Function0
<Unit> {
override operator fun invoke() {
adapter.clickItemMedia(media, holder.itemView)}
}
