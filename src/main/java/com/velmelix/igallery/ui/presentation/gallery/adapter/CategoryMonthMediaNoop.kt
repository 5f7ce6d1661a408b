/*
 * Shared do-nothing callback taking a Media and an Int index, for handler slots needing no
 * reaction.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import com.velmelix.igallery.model.domain.Media

internal object CategoryMonthMediaNoop : Function2
<Media, Int, Unit> {
override operator fun invoke(media: Media, index: Int) {
// Intentionally empty
}
}
