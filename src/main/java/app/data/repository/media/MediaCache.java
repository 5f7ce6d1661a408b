/*
 * Holds a single media cache data source, assigned once at construction and read through its
 * public final field.
 */
package app.data.repository.media;

import app.data.cache.source.MediaCacheDataSource;

public final class MediaCache {

    public final MediaCacheDataSource mediaCacheDataSource;

    public MediaCache(MediaCacheDataSource mediaCacheDataSource) {
        this.mediaCacheDataSource = mediaCacheDataSource;
    }
}
