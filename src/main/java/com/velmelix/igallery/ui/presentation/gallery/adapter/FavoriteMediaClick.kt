package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.core.ui.screen.grid.adapter.AdapterMediaFavorite
import com.velmelix.igallery.model.domain.Media

/**
 * Binds one favorite media to its holder; the view passed on is read from the holder on click.
 */
internal class FavoriteMediaClick(private val adapter: AdapterMediaFavorite, private val media: Media, private val holder: AdapterMediaFavorite.ItemImage) : Function0
<Unit> {
override operator fun invoke() {
adapter.clickItemMedia(media, holder.itemView)}
}
