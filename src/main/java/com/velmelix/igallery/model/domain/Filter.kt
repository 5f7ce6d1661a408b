/*
 * Describes a filter by its ids, name, category, curve path and a list of RgbFilter entries.
 */
package com.velmelix.igallery.model.domain

data class Filter(
    val idFilter: Int = 0,
    val filter: Int,
    val name : String= "",
    val idCategory: Int =0,
    val pathCurve : String = "",
    val arrCurveFilter : MutableList<RgbFilter> = mutableListOf()
    )
