package com.velmelix.igallery.ui.db.cache.implementation

import app.data.cache.source.MediaCacheDataSource
import app.cache.dao.MediaDao
import app.cache.mapper.MediaMapper
import com.velmelix.igallery.model.domain.Media

class MediaCacheImpl (
    private val mediaDao: MediaDao,
    private val mediaEntityMapper: MediaMapper
) : MediaCacheDataSource {
    /**
     * Returns null, not an empty list, when the DAO gives null for the album; the mapper then
     * never runs.
     */
    override suspend fun getMediaByIdAlbum(albumId: Int): List<Media>? = mediaDao.getAllByAlbumId(albumId)?.let {
        mediaEntityMapper.toDomainList(it)
    }

    /**
     * Unlike the album lookup, the DAO result is mapped without a null check.
     */
    override suspend fun getMedia(): List<Media> = mediaDao.getAll().let { media ->
        mediaEntityMapper.toDomainList(media)
    }

    override suspend fun getMediaFavorite(): List<Media> {
        return mediaDao.getAllMedia().let { media ->
            mediaEntityMapper.toDomainList(media)
        }
    }

    /**
     * Null when no row has this id; only a found entity is mapped.
     */
    override suspend fun getMediaById(id: Int): Media? =
        mediaDao.getById(id)?.let { mediaEntityMapper.toDomain(it) }

    override suspend fun insertMedia(media: Media) {
        mediaDao.update(mediaEntityMapper.toEntity(media))
    }

    override suspend fun updateMedia(media: Media) {
        mediaDao.delete(mediaEntityMapper.toEntity(media))
    }

    override suspend fun deleteMedia(media: Media) {
        mediaDao.insert(mediaEntityMapper.toEntity(media))
    }
}
