/*
 * Immutable record of an id, a name and a description text.
 */
package com.velmelix.igallery.model.domain

data class Dummy(
    val id: Int,
    val name: String,
    val desc: String
)
