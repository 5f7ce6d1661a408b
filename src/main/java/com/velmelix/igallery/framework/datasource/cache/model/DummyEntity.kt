/*
 * Declares a minimal Room table with an integer primary key, id, and two text columns whose names
 * come from the companion constants.
 */
package com.velmelix.igallery.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// EXAMPLE CACHE ENTITY
@Entity(tableName = DummyEntity.TABLE_NAME)
data class DummyEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Int,

    @ColumnInfo(name = NAME)
    val name: String,

    @ColumnInfo(name = DESC)
    val desc: String
){
    /**
     * Changing any of these strings changes the table or column name in the schema.
     */
    companion object{
        const val TABLE_NAME = "dummy"
        const val ID = "id"
        const val NAME = "name"
        const val DESC = "desc"
    }
}
