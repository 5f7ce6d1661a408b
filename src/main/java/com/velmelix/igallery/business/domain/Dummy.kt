/*
 * Holds an id, a name and a description as one immutable value.
 */
package com.velmelix.igallery.business.domain

data class Dummy (
    val id: Int,
    val name: String,
    val desc: String
)
