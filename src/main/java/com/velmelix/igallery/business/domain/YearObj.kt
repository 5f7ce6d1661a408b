package com.velmelix.igallery.business.domain

/**
 * media has no default, so each caller must pass it, even null.
 */
data class YearObj(
    val dateTime: String = "",
    val media: Media?
)
