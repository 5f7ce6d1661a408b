/*
 * Do-nothing lambda that accepts a Media, used where a (Media) -> Unit callback is required.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import com.velmelix.igallery.business.domain.Media

internal val AdapterMediaMonthNoOpMedia = { _: Media -> }
