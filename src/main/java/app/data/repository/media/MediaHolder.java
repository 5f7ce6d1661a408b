/*
 * Holds one media cache data source, set in the constructor and read directly through a public
 * final field.
 */
package app.data.repository.media;

import app.data.cache.source.MediaCacheDataSource;

public final class MediaHolder {

    public final MediaCacheDataSource mediaCacheDataSource;

    public MediaHolder(MediaCacheDataSource mediaCacheDataSource) {
        this.mediaCacheDataSource = mediaCacheDataSource;
    }
}
