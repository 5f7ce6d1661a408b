/*
 * Defines a small Room table row with a plain integer key.
 */
package com.velmelix.igallery.ui.db.cache.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DummyEntity.TABLE_NAME)
data class DummyEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val desc: String
) {
    companion object {
        const val TABLE_NAME = "dummy"
        const val ID = "id"
        const val NAME = "name"
        const val DESC = "desc"
    }
}
