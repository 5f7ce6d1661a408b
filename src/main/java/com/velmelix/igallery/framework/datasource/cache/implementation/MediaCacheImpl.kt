/*
 * Backs the media cache interface with the media DAO. The mapper turns single entities or entity
 * lists into domain media on reads, and domain media into entities on writes. The album, favorite
 * and id lookups differ only in which DAO query supplies the rows.
 */
package com.velmelix.igallery.framework.datasource.cache.implementation

import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.framework.datasource.cache.database.MediaDao
import com.velmelix.igallery.framework.datasource.cache.mappers.MediaEntityMapper
import com.velmelix.igallery.business.data.cache.abstraction.MediaCacheDataSource

class MediaCacheImpl (
    private val mediaDao: MediaDao,
    private val mediaEntityMapper: MediaEntityMapper
): MediaCacheDataSource {
    /**
     * The id is an album id, and a null list from the DAO comes back as null rather than as an
     * empty list.
     */
    override suspend fun getMediaByIdAlbum(id: Int): List<Media>? {
        return mediaDao.getMediaByIdAlbum(id)?.let { mediaEntityMapper.toDomainList(it) }
    }

    override suspend fun getMedia(): List<Media> {
        // The whole list is passed straight to the mapper, with no null check.
        return mediaEntityMapper.toDomainList(mediaDao.getMedia())
    }

    override suspend fun getMediaFavorite(): List<Media> {
        return mediaEntityMapper.toDomainList(mediaDao.getMediaFavorite())
    }

    override suspend fun getMediaById(id: Int): Media? {
        return mediaDao.getMediaById(id)?.let { mediaEntityMapper.toDomain(it) }
    }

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
