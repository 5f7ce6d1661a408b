/*
 * Holds a title and a mutable list of PointF points, both empty by default.
 */
package com.velmelix.igallery.model.domain

import android.graphics.PointF

data class RgbFilter(
    var title: String = "",
    var arrFilterPoint: MutableList<PointF> = mutableListOf()
)
