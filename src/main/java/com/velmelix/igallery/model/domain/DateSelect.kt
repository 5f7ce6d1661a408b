/*
 * Pairs a date label and time with a type, selection state and folder ids.
 */
package com.velmelix.igallery.model.domain

data class DateSelect(
    val date: String,
    val time: Long,
    var type: Int,
    var isSelect: Int = 0,
    var idFolder: Long = -1,
    var listIdFolder : MutableList<Long> = mutableListOf()
)
