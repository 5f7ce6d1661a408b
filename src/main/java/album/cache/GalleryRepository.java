/*
 * Bundles three data sources into one object: album cache, media cache and storage. Each is
 * assigned once in the constructor and read through a public final field, and the class adds no
 * logic of its own.
 */
package album.cache;

import app.data.cache.source.AlbumCacheDataSource;
import app.data.cache.source.MediaCacheDataSource;
import app.data.storage.source.StorageDataSource;

public final class GalleryRepository {

    public final AlbumCacheDataSource albumCacheDataSource;
    public final MediaCacheDataSource mediaCacheDataSource;
    public final StorageDataSource storageDataSource;

    /**
     * No arguments are checked, so a null passed in is stored as is.
     */
    public GalleryRepository(AlbumCacheDataSource albumCacheDataSource,
            MediaCacheDataSource mediaCacheDataSource,
            StorageDataSource storageDataSource) {
        this.albumCacheDataSource = albumCacheDataSource;
        this.mediaCacheDataSource = mediaCacheDataSource;
        this.storageDataSource = storageDataSource;
    }
}
