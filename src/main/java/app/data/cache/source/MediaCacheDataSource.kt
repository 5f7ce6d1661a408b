/*
 * Cache contract for Media: per-album and whole-table lists, a favorites list, a lookup by id that
 * may return null, and single-item writes.
 */
package app.data.cache.source

import com.velmelix.igallery.model.domain.Media

/**
 * Suspend-style media cache. Only getMediaByAlbum and getMedia take a key; the other queries take
 * none.
 */
interface MediaCacheDataSource {
    suspend fun getMediaByAlbum(albumId: Int): List<Media>

    suspend fun getAllMedia(): List<Media>

    /**
     * Favorites have their own call, separate from getAllMedia, so callers choose the filtered
     * list explicitly.
     */
    suspend fun getFavoriteMedia(): List<Media>

    /**
     * Delivers a single Media, not a list.
     */
    suspend fun getMedia(mediaId: Int): Media?

    suspend fun insertMedia(media: Media)

    suspend fun updateMedia(media: Media)

    suspend fun deleteMedia(media: Media)
}
