/*
 * Adapts the album DAO to the business-layer cache interface. Reads fetch entities from the DAO
 * and turn them into domain albums with the mapper, while writes first turn the domain album into
 * an entity and then hand it to the DAO. The class holds no state beyond its two injected
 * collaborators.
 */
package com.velmelix.igallery.framework.datasource.cache.implementation

import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.framework.datasource.cache.database.AlbumDao
import com.velmelix.igallery.framework.datasource.cache.mappers.AlbumEntityMapper
import com.velmelix.igallery.business.data.cache.abstraction.AlbumCacheDataSource

class AlbumCacheImpl (
    private val albumDao: AlbumDao,
    private val albumEntityMapper: AlbumEntityMapper
): AlbumCacheDataSource{

    override suspend fun getAlbumById(id: Int): Album? {
        // A missing row stays null, and only an entity that was found is mapped.
        return albumDao.getAlbumById(id)?.let { albumEntityMapper.toDomain(it) }
    }

    override suspend fun getAlbum(): List<Album> {
        return albumDao.getAlbums().map {
            albumEntityMapper.toDomain(it)
        }
    }

    override suspend fun insertAlbum(album: Album) {
        albumDao.insert(albumEntityMapper.toEntity(album))
    }

    override suspend fun updateAlbum(album: Album) {
        albumDao.update(albumEntityMapper.toEntity(album))
    }

    override suspend fun getAlbumId(name: String): Int {
        // The id comes straight from the DAO with no mapping step.
        return albumDao.getAlbumId(name)
    }

    override suspend fun deleteAlbum(album: Album) {
        albumDao.delete(albumEntityMapper.toEntity(album))
    }

}
