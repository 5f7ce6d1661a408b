/*
 * Handles a media click inside a month category by sending the month position, then the media and
 * view, to CategoryMonthAdapter.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import android.view.View
import app.gallery.adapter.CategoryMonthAdapter
import com.velmelix.igallery.model.domain.Media

internal class CategoryMonthMediaClick(private val adapter: CategoryMonthAdapter, private val positionItem: Int) : Function2
<Media, View, Unit> {
override operator fun invoke(media: Media, view: View) {
// The month is reported before the media click, and positionItem stays fixed from construction
// onward.
adapter.clickItemMonth(positionItem)
adapter.clickItemMedia(media, view)}
}
