/*
 * Zero-argument click callback that binds one Media to its AdapterChildrenMonth.ItemImage holder
 * and forwards both to the adapter's clickItemMedia; the holder's itemView is read only when
 * invoked.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.adapter.AdapterChildrenMonth
import com.velmelix.igallery.model.domain.Media

internal class ChildMonthItemClick(private val adapter: AdapterChildrenMonth, private val media: Media, private val holder: AdapterChildrenMonth.ItemImage) : Function0
<Unit> {
override operator fun invoke() {
adapter.clickItemMedia(media, holder.itemView)}
}
