/*
 * Describes a folder by id, name, type, avatar path, size and position.
 */
package com.velmelix.igallery.model.domain

data class Folder(
    val id: Long,
    val name: String,
    var typeFolder: Int,
    val avatarFolder: String = "",
    var size: Int = 0,
    var postion: Int = 0
) {
    /**
     * Compile-time constants, read as Folder.IS_VIDEO and so on without an instance.
     */
    companion object {
        const val IS_VIDEO = 1
        const val IS_IMAGE = 2
        const val IS_ALL = 3
    }
}
