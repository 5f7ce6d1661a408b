/*
 * Zero-argument callback that sends the month position fixed at construction to
 * CategoryMonthAdapter.clickItemMonth.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.adapter.CategoryMonthAdapter

internal class CategoryMonthPositionClick(private val adapter: CategoryMonthAdapter, private val positionItem: Int) : Function0
<Unit> {
override operator fun invoke() {
adapter.clickItemMonth(positionItem)}
}
