/*
 * Groups a mutable Media list under a date string and a Long time.
 */
package com.velmelix.igallery.model.domain

data class MonthObj (
    val dateTime: String = "",
    val time: Long,
    val media: MutableList<Media> = mutableListOf(),
)
