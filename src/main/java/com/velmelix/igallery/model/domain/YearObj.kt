/*
 * Pairs a dateTime string, empty by default, with a nullable Media that callers must supply.
 */
package com.velmelix.igallery.model.domain

data class YearObj(
    val dateTime: String = "",
    val media: Media?
)
