/*
 * Describes a date entry with mutable selection fields; isSelect starts at 0, idFolder at -1 and
 * listIdFolder empty.
 */
package com.velmelix.igallery.business.domain

data class DateSelect(
    val date: String,
    val time: Long,
    var type: Int,
    var isSelect: Int = 0,
    var idFolder: Long = -1,
    var listIdFolder : MutableList<Long> = mutableListOf()
)
