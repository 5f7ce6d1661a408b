/*
 * Folder record whose type, size and position can change after it is built, while the id, name and
 * avatar stay fixed.
 */
package com.velmelix.igallery.business.domain

data class Folder(
    val id: Long,
    val name: String,
    var typeFolder: Int,
    val avatarFolder: String = "",
    var size: Int = 0,
    var postion: Int = 0,
) {
    /**
     * Values meant for typeFolder, though the field itself accepts any Int.
     */
    companion object {
        const val IS_VIDEO = 1
        const val IS_IMAGE = 2
        const val IS_ALL = 3
    }
}
