/*
 * Zero-argument callback that sends a year position, fixed at construction, to
 * YearAdapter.clickItemYear.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.adapter.YearAdapter

internal class YearPositionClick(private val adapter: YearAdapter, private val positionItem: Int) : Function0
<Unit> {
override operator fun invoke() {
adapter.clickItemYear(positionItem)}
}
