/*
 * Room database with three entity tables, album, media and DummyEntity, each read and written only
 * through its own DAO getter below; Room generates the implementations of these abstract methods
 * when the project is built.
 */
package com.velmelix.igallery.ui.db.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.dao.AlbumDao
import app.cache.dao.DummyDao
import app.cache.dao.MediaDao
import com.velmelix.igallery.ui.db.cache.model.AlbumEntity
import com.velmelix.igallery.ui.db.cache.model.DummyEntity
import com.velmelix.igallery.ui.db.cache.model.MediaEntity

/**
 * The app's database (file db_gallery, opened by AppComponent.provideAppDatabase).
 */
@Database(entities = [AlbumEntity::class, MediaEntity::class, DummyEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun albumDao(): AlbumDao

    abstract fun mediaDao(): MediaDao

    abstract fun dummyDao(): DummyDao
}
