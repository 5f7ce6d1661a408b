/*
 * Holds one album cache data source, set once at construction and read directly through its public
 * final field.
 */
package album.cache;

import app.data.cache.source.AlbumCacheDataSource;

public final class AlbumRepository {

    public final AlbumCacheDataSource albumCacheDataSource;

    public AlbumRepository(AlbumCacheDataSource albumCacheDataSource) {
        this.albumCacheDataSource = albumCacheDataSource;
    }
}
