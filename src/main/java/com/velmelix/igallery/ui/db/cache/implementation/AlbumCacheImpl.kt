/*
 * Adapts an album DAO to the album cache data source by using a mapper to translate between entity
 * rows and domain albums in both directions. Reads map DAO results to domain objects, and writes
 * map the domain album to an entity before handing it to the DAO.
 */
package com.velmelix.igallery.ui.db.cache.implementation

import app.data.cache.source.AlbumCacheDataSource
import com.velmelix.igallery.model.domain.Album
import app.cache.dao.AlbumDao
import app.cache.mapper.AlbumMapper

class AlbumCacheImpl(
    private val albumDao : AlbumDao,
    private val albumEntityMapper: AlbumMapper
) : AlbumCacheDataSource {
    override suspend fun getAlbum(id: Int): Album? {
        val data = albumDao.getById(id)
        // A missing row stays null instead of reaching the mapper.
        return data?.let { albumEntityMapper.toDomain(it) }
    }

    override suspend fun getAlbums(): List<Album> {
        return albumDao.getAll().map {
            albumEntityMapper.toDomain(it)
        }
    }

    override suspend fun insertAlbum(album: Album) {
        albumDao.insert(albumEntityMapper.toEntity(album))
    }

    override suspend fun updateAlbum(album: Album) {
        albumDao.update(albumEntityMapper.toEntity(album))
    }

    override suspend fun countAlbumsByName(name: String?): Int {
        return albumDao.countByName(name)
    }

    override suspend fun deleteAlbum(album: Album) {
        albumDao.delete(albumEntityMapper.toEntity(album))
    }
}
