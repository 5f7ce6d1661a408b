/*
 * Implements MediaCacheDataSource by reading entities from MediaDao and turning them into domain
 * Media through MediaMapper. Writes run the other way: each Media is mapped to an entity before it
 * reaches the DAO.
 */
package com.velmelix.igallery.ui.db.cache.implementation

import app.data.cache.source.MediaCacheDataSource
import app.cache.dao.MediaDao
import app.cache.mapper.MediaMapper
import com.velmelix.igallery.model.domain.Media

class MediaCacheImpl (
    private val mediaDao: MediaDao,
    private val mediaEntityMapper: MediaMapper
) : MediaCacheDataSource {
    override suspend fun getMediaByAlbum(albumId: Int): List<Media> = mediaDao.getAllByAlbumId(albumId).let {
        mediaEntityMapper.toDomainList(it)
    }

    override suspend fun getAllMedia(): List<Media> = mediaDao.getAll().let { media ->
        mediaEntityMapper.toDomainList(media)
    }

    override suspend fun getFavoriteMedia(): List<Media> {
        return mediaDao.getAllMedia().let { media ->
            mediaEntityMapper.toDomainList(media)
        }
    }

    /**
     * Yields null when the DAO finds no row for id, because the mapper runs only on a non-null
     * entity.
     */
    override suspend fun getMedia(id: Int): Media? =
        mediaDao.getById(id)?.let { mediaEntityMapper.toDomain(it) }

    /**
     * The DAO receives only mapped entities, never domain objects.
     */
    override suspend fun insertMedia(media: Media) {
        mediaDao.insert(mediaEntityMapper.toEntity(media))
    }

    override suspend fun updateMedia(media: Media) {
        mediaDao.update(mediaEntityMapper.toEntity(media))
    }

    override suspend fun deleteMedia(media: Media) {
        mediaDao.delete(mediaEntityMapper.toEntity(media))
    }
}
