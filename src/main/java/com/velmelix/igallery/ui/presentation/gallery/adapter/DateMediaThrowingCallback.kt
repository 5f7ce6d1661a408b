/*
 * One-argument Media callback: every invocation throws NullPointerException without reading the
 * media.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import app.gallery.core.ui.screen.grid.adapter.ParentAdapter
import com.velmelix.igallery.model.domain.Media

internal class DateMediaThrowingCallback(adapter: ParentAdapter) : Function1
<Media, Unit> {
override operator fun invoke(media: Media) {
throw NullPointerException() }
}
