/*
 * Holds mutable width, height, top and left integers, each zero by default.
 */
package com.velmelix.igallery.model.domain

data class ThumbSizeMedia(
    var width: Int = 0,
    var height: Int = 0,
    var top: Int = 0,
    var left: Int = 0
)
