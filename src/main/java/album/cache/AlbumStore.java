/*
 * Wraps a single album cache data source, fixed at construction and exposed through a public final
 * field.
 */
package album.cache;

import app.data.cache.source.AlbumCacheDataSource;

public final class AlbumStore {

    public final AlbumCacheDataSource albumCacheDataSource;

    public AlbumStore(AlbumCacheDataSource albumCacheDataSource) {
        this.albumCacheDataSource = albumCacheDataSource;
    }
}
