/*
 * Turns a (Media, View) callback into a call to CategoryDayAdapter.clickItemMedia, so the adapter
 * can be passed wherever a two-argument function type is expected.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import android.view.View
import app.gallery.adapter.CategoryDayAdapter
import com.velmelix.igallery.model.domain.Media

internal class CategoryDayMediaClick(private val adapter: CategoryDayAdapter) : Function2
<Media, View, Unit> {
override operator fun invoke(media: Media, view: View) {
adapter.clickItemMedia(media, view)}
}
