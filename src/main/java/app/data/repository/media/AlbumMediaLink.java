package app.data.repository.media;

import app.data.cache.source.AlbumCacheDataSource;
import app.data.cache.source.MediaCacheDataSource;

/**
 * Pairs the album and media cache sources in one object; both are fixed once it is constructed.
 */
public final class AlbumMediaLink {

    public final AlbumCacheDataSource albumCacheDataSource;
    public final MediaCacheDataSource mediaCacheDataSource;

    public AlbumMediaLink(AlbumCacheDataSource albumCacheDataSource,
            MediaCacheDataSource mediaCacheDataSource) {
        this.albumCacheDataSource = albumCacheDataSource;
        this.mediaCacheDataSource = mediaCacheDataSource;
    }
}
