/*
 * Do-nothing lambda that accepts a Media and an Int, for (Media, Int) -> Unit callback slots.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import com.velmelix.igallery.business.domain.Media

internal val AdapterMediaMonthNoOpMediaPosition = { _: Media, _: Int -> }
