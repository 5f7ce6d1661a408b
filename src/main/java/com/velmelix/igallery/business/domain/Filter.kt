/*
 * Filter settings record in which only filter must be passed, with every other field defaulted.
 */
package com.velmelix.igallery.business.domain

data class Filter(
    val idFilter: Int = 0,
    val filter: Int,
    val name: String = "",
    val idCategory: Int = 0,
    val pathCurve: String = "",
    val arrCurveFilter: MutableList<RgbFilter> = mutableListOf<RgbFilter>(),
)
