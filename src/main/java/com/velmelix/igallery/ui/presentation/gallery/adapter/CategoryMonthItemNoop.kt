/*
 * Shared do-nothing Media callback for places that require a one-argument handler.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import com.velmelix.igallery.model.domain.Media

internal object CategoryMonthItemNoop : Function1
<Media, Unit> {
override operator fun invoke(media: Media) {
// Intentionally empty
}
}
